package app.launcher;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * Collects the longs of a {@link LongArrayBuilder} being decoded: buffer holds them, position
 * counts them, and the buffer grows (at least doubling) when more room is asked for.
 */
public final class LongArrayBuilderState extends PrimitiveArrayBuilder<LongArrayBuilder> {
    public long[] buffer = new long[0];
    public int position;

    /** Makes room for count more elements after position. */
    public void ensureExtraCapacity(int count) {
        ensureCapacity$kotlinx_serialization_core(position + count);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return position;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    @Override
    public LongArrayBuilder build$kotlinx_serialization_core() {
        return new LongArrayBuilder(Arrays.copyOf(buffer, position));
    }
}
