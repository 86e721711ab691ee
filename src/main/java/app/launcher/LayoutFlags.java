package app.launcher;

import android.os.Build;

/**
 * Layout choices fixed by the platform: from Android 10 on the screen edges belong to the back
 * gesture, so edge elements keep the gesture inset.
 */
public final class LayoutFlags {
    public static final boolean useGestureInsets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private LayoutFlags() {
    }
}
