package app.launcher;

/**
 * The pieces of the generated toString of the model classes.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** A builder holding prefix, value and suffix, to which the next fields are appended. */
    public static StringBuilder builderWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends the last value and the closing text, and returns the whole text. */
    public static String finishWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
