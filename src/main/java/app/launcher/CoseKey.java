package app.launcher;

import java.util.Arrays;

/**
 * A COSE key (RFC 8152) as its CBOR encoding, the form it travels in.
 */
public final class CoseKey {
    private final byte[] encoded;

    public CoseKey(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] encode() {
        return encoded.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoseKey && Arrays.equals(encoded, ((CoseKey) other).encoded);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}
