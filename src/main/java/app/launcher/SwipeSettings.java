package app.launcher;

import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.lock_screen.LockScreenService;

import java.io.File;

/**
 * Whether a double tap on the side scrollbar locks the screen (the lock-screen action setting),
 * and the two ways the screen can be locked: a root shell, or the lock screen accessibility
 * service (which can lock the screen from Android 9 on).
 */
public final class SwipeSettings implements ServiceStatus, SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;
    public boolean doubleTapEnabled;
    public final boolean rootAvailable;
    public final boolean adminEnabled;

    public SwipeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.doubleTapEnabled = preferences.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
        this.rootAvailable = hasSuBinary();
        this.adminEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /** The double tap follows the setting: switched off on the features page, it locks no more. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED".equals(key)) {
            this.doubleTapEnabled = isLockActionEnabled();
        }
    }

    /** Whether the lock-screen action is switched on now (the stored setting). */
    public boolean isLockActionEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
    }

    /** Whether the lock screen accessibility service is connected. */
    @Override
    public boolean isServiceEnabled() {
        return LockScreenService.instance != null && LockScreenService.instance.get() != null;
    }

    /** A su binary in one of the directories of the PATH. */
    private static boolean hasSuBinary() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
