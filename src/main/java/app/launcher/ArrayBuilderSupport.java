package app.launcher;

/**
 * Helpers of the long-array builder.
 */
public final class ArrayBuilderSupport {
    private ArrayBuilderSupport() {
    }

    /** Makes room in the builder for one more element. */
    public static void ensureCapacity(LongArrayBuilderState builder) {
        builder.ensureCapacity$kotlinx_serialization_core(builder.position + 1);
    }
}
