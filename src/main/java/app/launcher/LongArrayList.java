/*
 * A growable long array backed by data, where size counts the live elements at the front.
 */
package app.launcher;

import java.util.Arrays;

public final class LongArrayList extends PrimitiveArrayList {
    public long[] data;
    public int size;

    @Override
    public final void ensureCapacity(int i) {
        long[] data = this.data;
        // Grows to the larger of the request and double the current length. A length of 4 asked
        // for 5 becomes 8, and asked for 20 becomes 20.
        if (data.length < i) {
            int i2 = data.length * 2;
            if (i < i2) {
                i = i2;
            }
            this.data = Arrays.copyOf(data, i);
        }
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
