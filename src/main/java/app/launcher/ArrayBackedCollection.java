package app.launcher;

/**
 * A collection that copies its elements straight into an array.
 */
public interface ArrayBackedCollection {
    /** Copies the elements into target starting at offset; returns the index after the last one. */
    int copyInto(int offset, Object[] target);
}
