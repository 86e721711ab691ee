package dralalio.launcher.ui;

/** Three flags a screen step reads: once on, nothing in the app clears them. */
public class ToggleState {
    public boolean enabled;
    public boolean visible;
    public boolean selected;
}
