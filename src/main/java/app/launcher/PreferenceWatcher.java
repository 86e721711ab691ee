package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 24): keeps the dependencies they
 * resolve for it.
 */
public final class PreferenceWatcher {
    public final IconPackCallback iconPackCallback;
    public final LayoutAction layoutAction;

    public PreferenceWatcher(IconPackCallback iconPackCallback, LayoutAction layoutAction) {
        this.iconPackCallback = iconPackCallback;
        this.layoutAction = layoutAction;
    }
}
