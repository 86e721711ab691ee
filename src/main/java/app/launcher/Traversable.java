package app.launcher;

import java.util.Iterator;

/**
 * Declares one method, iterator(), that returns a raw untyped Iterator.
 */
public interface Traversable {
    Iterator iterator();
}
