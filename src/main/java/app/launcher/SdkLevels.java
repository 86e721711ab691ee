package app.launcher;

import android.os.Build;

/** Platform features that depend on the device's API level. */
public final class SdkLevels {
    /** Posting notifications needs the POST_NOTIFICATIONS permission (Android 13 and up). */
    public static final boolean NOTIFICATION_PERMISSION_REQUIRED = Build.VERSION.SDK_INT >= 33;

    private SdkLevels() {
    }
}
