package app.launcher;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * Collects the doubles of a DoubleArray being decoded: buffer holds them, size counts them, and
 * the buffer grows (at least doubling) when more room is asked for.
 */
public final class DoubleArrayBuilder extends PrimitiveArrayBuilder<double[]> {
    public double[] buffer = new double[0];
    public int size;

    /** Makes room for at least requiredCapacity elements. */
    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return size;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        ensureCapacity(requiredCapacity);
    }

    @Override
    public double[] build$kotlinx_serialization_core() {
        return Arrays.copyOf(buffer, size);
    }
}
