package app.launcher;

/**
 * A duration written as text, with the number the text shows in its last unit.
 */
public final class FormattedDuration {
    public final String text;
    public final long value;

    public FormattedDuration(String text, long value) {
        this.text = text;
        this.value = value;
    }
}
