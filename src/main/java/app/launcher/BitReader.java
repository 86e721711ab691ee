package app.launcher;

/**
 * Reads single bits and groups of bits, most significant first, from the first length bytes of
 * an array.
 */
public final class BitReader {
    private final byte[] data;
    private final int limitBits;
    private int position;

    public BitReader(int length, byte[] data) {
        this.data = data;
        this.limitBits = length * 8;
    }

    public boolean readFlag() {
        return readBits(1) == 1;
    }

    public int readBits(int count) {
        if (position + count > limitBits) {
            throw new IllegalStateException("Reading past the end of the header");
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[position >> 3] >> (7 - (position & 7))) & 1;
            value = (value << 1) | bit;
            position++;
        }
        return value;
    }

    /** Skips to the next byte boundary; the reader is done with the current byte. */
    public void finish() {
        position = (position + 7) & ~7;
    }
}
