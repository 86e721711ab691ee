package app.launcher;

/**
 * Finishes a string being built: appends the last value and the closing text, then returns it.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendTail(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendTail(StringBuilder sb, String value, char tail) {
        return sb.append(value).append(tail).toString();
    }
}
