/*
 * Growable byte buffer whose capacity expands on demand, with count marking how many leading bytes
 * are in use.
 */
package app.launcher;

import java.util.Arrays;

public final class ByteBuilder extends AbstractBuilder {
    public byte[] buffer;
    public int count;

    @Override
    public final void ensureCapacity(int minCapacity) {
        byte[] bArr = this.buffer;
        if (bArr.length < minCapacity) {
            // Growth doubles the current length, or jumps straight to minCapacity if doubling is
            // not enough; e.g. length 8 with minCapacity 20 grows to 20, with 12 grows to 16.
            int length = bArr.length * 2;
            if (minCapacity >= length) {
                length = minCapacity;
            }
            this.buffer = Arrays.copyOf(bArr, length);
        }
    }

    @Override
    public final Object toByteArray() {
        return Arrays.copyOf(this.buffer, this.count);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
