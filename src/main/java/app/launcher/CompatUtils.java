package app.launcher;

/**
 * Small helpers the weather code shares: building messages around a number, and the ordinal of
 * an enum constant stored as its 1-based number.
 */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** A builder holding prefix, value and suffix in that order, for example "now (5) not in between ". */
    public static StringBuilder builderAround(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** The 0-based ordinal of a constant that is stored as its 1-based number. */
    public static int ordinalOf(int number) {
        if (number < 1) {
            throw new IllegalArgumentException("no constant numbered " + number);
        }
        return number - 1;
    }
}
