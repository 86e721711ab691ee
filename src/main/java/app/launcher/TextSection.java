package app.launcher;

/**
 * A section of the app list named by text, such as a letter.
 */
public final class TextSection extends SizeSpec {
    public final String text;

    public TextSection(String text) {
        super(text);
        this.text = text;
    }
}
