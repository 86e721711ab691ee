package app.launcher;

/**
 * A growable buffer of primitive values that is turned into an array of exactly its size.
 */
public abstract class PrimitiveArrayList {
    /** Makes room for at least the given number of values. */
    public abstract void ensureCapacity(int capacity);

    /** A primitive array holding the values collected so far. */
    public abstract Object toArray();

    /** How many values were collected. */
    public abstract int getSize();
}
