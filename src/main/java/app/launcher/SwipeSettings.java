package app.launcher;

import android.content.SharedPreferences;

/**
 * Whether a double tap on the side scrollbar locks the screen (the lock-screen action setting).
 */
public final class SwipeSettings {
    public final SharedPreferences preferences;
    public boolean doubleTapEnabled;

    public SwipeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.doubleTapEnabled = preferences.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
    }
}
