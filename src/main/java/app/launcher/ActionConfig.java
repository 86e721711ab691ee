package app.launcher;

/**
 * The floating button a screen of the home list shows instead of the default one, and what it
 * does when tapped.
 */
public final class ActionConfig {
    public final ButtonItem button;
    public final Runnable onClick;

    public ActionConfig(ButtonItem button, Runnable onClick) {
        this.button = button;
        this.onClick = onClick;
    }
}
