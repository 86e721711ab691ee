package app.launcher;

/**
 * The string checks SharedCallbacks.getFontDisplayName makes (kotlin.text's isEmpty and indexOf,
 * called in their default-argument forms).
 */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /**
     * The first place of separator in text, or -1. The mask marks the arguments left at their
     * defaults (6: the start index 0 and a case-sensitive search), the only form called.
     */
    public static int indexOfSeparator(CharSequence text, int defaults, String separator) {
        return text.toString().indexOf(separator);
    }
}
