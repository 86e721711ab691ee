package app.launcher;

/**
 * An array of unsigned longs, kept in a long array (the array {@link LongArraySerializer} reads
 * and writes).
 */
public final class LongArrayBuilder {
    public final long[] array;

    public LongArrayBuilder(long[] array) {
        this.array = array;
    }
}
