package app.launcher;

/**
 * The button a dialog is closing with: whether it confirms, and its label (or, without one, the
 * text it falls back to).
 */
public final class DialogResult {
    public final boolean positive;
    public final CharSequence label;
    public final CharSequence fallback;

    public DialogResult(boolean positive, CharSequence label, CharSequence fallback) {
        this.positive = positive;
        this.label = label;
        this.fallback = fallback;
    }
}
