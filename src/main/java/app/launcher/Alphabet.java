package app.launcher;

/**
 * The characters of a base-2^n encoding, in value order (e.g. the 64 of base64); the character
 * count must be a power of two, and each character stands for bitsPerChar bits.
 */
public final class Alphabet {
    public final String name;
    public final char[] chars;
    public final int bitsPerChar;
    /** Characters per complete group (a group is a whole number of bytes: 4 for base64). */
    public final int charsPerChunk;
    /** Bytes per complete group (3 for base64). */
    public final int bytesPerChunk;

    public Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        int count = chars.length;
        if (count == 0 || (count & (count - 1)) != 0) {
            throw new IllegalArgumentException("Illegal alphabet length " + count);
        }
        this.bitsPerChar = Integer.numberOfTrailingZeros(count);
        int gcd = Integer.lowestOneBit(bitsPerChar);
        this.charsPerChunk = 8 / gcd;
        this.bytesPerChunk = bitsPerChar / gcd;
    }

    @Override
    public String toString() {
        return name;
    }
}
