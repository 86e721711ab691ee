package app.launcher;

/**
 * String helpers of the generated toString methods.
 */
public final class ScriptHelpers {
    private ScriptHelpers() {
    }

    /** Appends the value and the closing character, and returns the built string. */
    public static String appendSeparated(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
