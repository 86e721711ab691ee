/*
 * Wraps a byte and orders and prints it as a value from 0 to 255.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        byte otherValue = ((UnsignedByte) other).value;
        // Masking makes byte -1 compare as 255, so it sorts above 1.
        return Intrinsics.compare(value & 0xFF, otherValue & 0xFF);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnsignedByte && value == ((UnsignedByte) obj).value;
    }

    @Override
    public final int hashCode() {
        // The signed hash matches equals, which compares the raw bytes.
        return value;
    }

    @Override
    public final String toString() {
        // Byte -128 prints as 128.
        return String.valueOf(value & 0xFF);
    }
}
