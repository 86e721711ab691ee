package app.launcher;

/**
 * The features page's launcher button switch (SharedCallbacks kind 19 before the split): each
 * turn on or off is logged, and the new value is always taken.
 */
public final class LauncherButtonSwitch implements ItemFilter {
    @Override
    public boolean accept(ButtonState buttonState, boolean z) {
        if (z) {
            Analytics.logEvent("google_button_enabled");
            return true;
        }
        Analytics.logEvent("google_button_disabled");
        return true;
    }
}
