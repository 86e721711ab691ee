package app.launcher;

import android.os.UserHandle;

import java.util.HashMap;

/**
 * Answers, for one pass over the profiles, whether each profile is in quiet mode (a paused work
 * profile, a locked private space); each profile is asked of the system once.
 */
public final class QuietModeChecker {
    public final UserProfileManager manager;
    public final HashMap<UserHandle, Boolean> quietByUser = new HashMap<>();

    public QuietModeChecker(UserProfileManager manager) {
        this.manager = manager;
    }

    public final boolean isQuietMode(UserHandle handle) {
        Boolean quiet = this.quietByUser.get(handle);
        if (quiet == null) {
            quiet = UserProfileManager.isQuietModeEnabled(this.manager, handle);
            this.quietByUser.put(handle, quiet);
        }
        return quiet;
    }

    /** A profile's apps are shown while it is not in quiet mode. */
    public final boolean isVisible(UserHandle handle) {
        return !isQuietMode(handle);
    }
}
