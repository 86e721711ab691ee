package app.launcher;

/**
 * A byte array read from front to back in big-endian order, with a read position and a limit.
 */
public final class BundleBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public BundleBuffer() {
        this.data = new byte[0];
    }

    public BundleBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public final void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.limit);
        }
        this.position = position;
    }

    public final void skipBytes(int count) {
        setPosition(this.position + count);
    }

    public final int readByte() {
        return this.data[this.position++];
    }

    public final int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public final short readShort() {
        return (short) ((readUnsignedByte() << 8) | readUnsignedByte());
    }

    public final int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads an unsigned int that must fit a signed int. */
    public final int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads an unsigned long that must fit a signed long. */
    public final long readUnsignedLongToLong() {
        long value = (readUnsignedInt() << 32) | readUnsignedInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
