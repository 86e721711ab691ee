package app.launcher;

import java.io.IOException;

/**
 * Encodes bytes as characters of an {@link Alphabet}; subclasses encode complete groups fast and
 * leave the last incomplete group to {@link #encodePartial}, which pads it with the padding
 * character (none when it is null).
 */
public abstract class BaseEncoder {
    public final Alphabet alphabet;
    public final Character paddingChar;

    public BaseEncoder(Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Appends the encoding of the first length bytes. */
    public abstract void encode(StringBuilder builder, byte[] bytes, int length) throws IOException;

    /** The encoding of all the bytes. */
    public final String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        try {
            encode(builder, bytes, bytes.length);
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
        return builder.toString();
    }

    /**
     * Appends the encoding of length bytes from offset (at most one group), then padding up to a
     * complete group of characters.
     */
    public void encodePartial(StringBuilder builder, byte[] bytes, int offset, int length) throws IOException {
        DateRangeUtil.checkBounds(offset, offset + length, bytes.length);
        if (length > alphabet.bytesPerChunk) {
            throw new IllegalArgumentException("More than one group: " + length);
        }
        long bitBuffer = 0;
        for (int i = 0; i < length; i++) {
            bitBuffer = (bitBuffer | (bytes[offset + i] & 0xFF)) << 8;
        }
        int bitOffset = (length + 1) * 8 - alphabet.bitsPerChar;
        int mask = alphabet.chars.length - 1;
        int written = 0;
        while (written < length * 8) {
            int index = (int) (bitBuffer >>> (bitOffset - written)) & mask;
            builder.append(alphabet.chars[index]);
            written += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (written < alphabet.bytesPerChunk * 8) {
                builder.append(paddingChar.charValue());
                written += alphabet.bitsPerChar;
            }
        }
    }
}
