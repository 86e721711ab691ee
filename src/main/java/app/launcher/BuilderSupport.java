package app.launcher;

/**
 * Helpers of the primitive-array builders.
 */
public final class BuilderSupport {
    private BuilderSupport() {
    }

    /** Makes room in the builder for one more element. */
    public static void checkBuilder(DoubleArrayBuilder builder) {
        builder.ensureCapacity(builder.size + 1);
    }
}
