package app.launcher;

/**
 * Finishes the text a model's toString builds: the last value, then the closing character.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
