package app.launcher;

import android.content.pm.ApplicationInfo;

/**
 * The flags of an app that go with its launcher activity when it is loaded.
 */
public final class AppFlags {
    private AppFlags() {
    }

    /** The application's own flags (ApplicationInfo.flags), unchanged. */
    public static int flagsOf(ApplicationInfo applicationInfo) {
        return applicationInfo.flags;
    }
}
