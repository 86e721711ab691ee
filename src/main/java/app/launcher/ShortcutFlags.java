package app.launcher;

import android.os.Build;

/**
 * Whether the platform has launcher shortcuts (Android 7.1 and later).
 */
public final class ShortcutFlags {
    public static final boolean enabled = Build.VERSION.SDK_INT >= 25;

    private ShortcutFlags() {
    }
}
