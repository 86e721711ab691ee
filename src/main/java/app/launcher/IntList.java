package app.launcher;

import java.util.List;

/**
 * A list of int fields inside a generated message.
 */
public interface IntList extends List<Integer> {
    int getInt(int index);

    void addInt(int value);

    /** A mutable copy with room for capacity elements. */
    IntList mutableCopyWithCapacity(int capacity);
}
