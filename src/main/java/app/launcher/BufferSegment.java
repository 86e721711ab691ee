package app.launcher;

/**
 * One 8192-byte piece of a buffer as BufferPool pools it: the bytes, the read position, the
 * byte count (in a pooled chain, the chain's running total), whether the bytes are shared with
 * another segment, and the links of the chain it sits in.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int size;
    public boolean shared;
    public boolean owner;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int size, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.size = size;
        this.shared = shared;
        this.owner = false;
    }
}
