package app.launcher;

/**
 * The long array {@link LongArraySerializer} reads and writes, kept in {@link #array}.
 */
public final class LongArrayBuilder {
    public final long[] array;

    public LongArrayBuilder(long[] array) {
        this.array = array;
    }
}
