/*
 * Serializable AbstractValue that keeps the given byte array by reference.
 */
package app.launcher;

import java.io.Serializable;

public final class ByteArrayValue extends AbstractValue implements Serializable {
    public final byte[] data;

    public ByteArrayValue(byte[] bArr) {
        super(0);
        // Throws NullPointerException here when the array is null.
        bArr.getClass();
        this.data = bArr;
    }
}
