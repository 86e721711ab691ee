package app.launcher;

/**
 * Builds a primitive array: grows its buffer on demand and gives the filled part as an array.
 */
public abstract class AbstractBuilder {
    public abstract void ensureCapacity(int minCapacity);

    public abstract Object toByteArray();

    public abstract int size();
}
