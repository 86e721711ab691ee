package app.launcher;

/** The content of a plain text row: only its text is set here, the other arguments keep their defaults. */
public final class TextRowData {
    public final String text;

    /** Kotlin's default-argument form; bit 2 of mask would leave out text (the other arguments are unused). */
    public TextRowData(int style, String text, long id, int flags, int mask) {
        this.text = (mask & 2) == 0 ? text : "";
    }
}
