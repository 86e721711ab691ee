package app.launcher;

/**
 * The colour a generated shortcut icon is drawn in.
 */
public final class ShortcutInfoHolder {
    public final int colorValue;

    public ShortcutInfoHolder(int colorValue) {
        this.colorValue = colorValue;
    }
}
