package app.launcher;

import android.content.SharedPreferences;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Helpers of the settings activity: its boolean settings and its window.
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    public static BooleanPreference booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BooleanPreference(preferences, key, defaultValue, 0);
    }

    /** Lets the content draw behind the system bars (fitSystemWindows false) or keeps it inside them. */
    public static void configureWindow(Window window, boolean fitSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, fitSystemWindows);
    }
}
