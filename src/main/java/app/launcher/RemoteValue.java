package app.launcher;

import java.util.regex.Pattern;

/**
 * One remote config value as read: its text and where it came from (0 the static fallback, 1 the
 * defaults, 2 the active fetched config).
 */
public final class RemoteValue {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final String value;
    public final int source;

    public RemoteValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    /** Reads the text as a flag; the static fallback reads as false, other text is refused. */
    public boolean asBoolean() {
        if (source == 0) {
            return false;
        }
        String text = value.trim();
        if (TRUE.matcher(text).matches()) {
            return true;
        }
        if (FALSE.matcher(text).matches()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + text + "] cannot be interpreted as a boolean.");
    }
}
