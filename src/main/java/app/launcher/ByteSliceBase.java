package app.launcher;

/**
 * An immutable run of bytes backed by an array; subclasses say how many of the array's bytes
 * belong to it.
 */
public abstract class ByteSliceBase {
    protected final byte[] bytes;

    public ByteSliceBase(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The byte at index, checked against size. */
    public abstract byte byteAt(int index);

    public abstract int size();

    /** The byte at index, checked only against the array. */
    public abstract byte unsafeByteAt(int index);

    /**
     * Fails unless 0 <= start <= end <= size; returns the length end - start.
     */
    public static int checkBounds(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) >= 0) {
            return length;
        }
        if (start < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
        }
        if (end < start) {
            throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
        }
        throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
    }
}
