package app.launcher;

/**
 * What the search toolbar shows for the current screen: the text in its field, the hint, whether
 * the keyboard is to be shown for it, and its button.
 */
public final class AnimationSpec {
    public final String text;
    public final String hint;
    public final boolean showKeyboard;
    public final ButtonConfiguration button;
    public final int flags;

    public AnimationSpec(String text, String hint, boolean showKeyboard, ButtonConfiguration button, int flags) {
        this.text = text;
        this.hint = hint;
        this.showKeyboard = showKeyboard;
        this.button = button;
        this.flags = flags;
    }
}
