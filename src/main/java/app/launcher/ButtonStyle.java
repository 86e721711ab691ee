package app.launcher;

/**
 * Colours of a purchase sheet's main button: its background and its text.
 */
public final class ButtonStyle {
    public final int backgroundColor;
    public final int textColor;

    public ButtonStyle(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
