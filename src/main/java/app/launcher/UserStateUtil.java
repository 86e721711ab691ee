package app.launcher;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * User and storage state checks made before flag settings are read.
 */
public final class UserStateUtil {
    private UserStateUtil() {
    }

    /** Whether the platform knows about locked users at all (direct boot, API 24+). */
    public static boolean isUserUnlocked() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /** Whether the user's credential-protected storage can be read now. */
    public static boolean isStorageReady(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager == null || userManager.isUserUnlocked();
    }

    public static boolean supportsDeviceProtectedStorage() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
