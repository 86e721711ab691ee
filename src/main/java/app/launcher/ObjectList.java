package app.launcher;

import java.util.List;

/**
 * A list of messages or strings inside a generated message.
 */
public interface ObjectList<E> extends List<E> {
    /** A mutable copy with room for capacity elements. */
    ObjectList<E> mutableCopyWithCapacity(int capacity);
}
