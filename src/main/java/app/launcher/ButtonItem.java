package app.launcher;

/**
 * A button the home screen shows (the floating button, the search bar's buttons): its icon,
 * its kind, its label (null for none) and whether it takes the theme's custom colours.
 */
public final class ButtonItem {
    public final int iconRes;
    public final int kind;
    public final String label;
    public final boolean useCustomColors;

    public ButtonItem(int iconRes, int kind, String label, boolean useCustomColors) {
        this.iconRes = iconRes;
        this.kind = kind;
        this.label = label;
        this.useCustomColors = useCustomColors;
    }
}
