/*
 * Decides once, at construction, whether animations should be used; the result never changes
 * afterwards.
 */
package app.launcher;

import android.app.ActivityManager;
import android.content.Context;

public final class LowMemoryCheck {
    public static final DeviceCheck Companion = new DeviceCheck();
    public final boolean useAnimations;

    public LowMemoryCheck(Context context) {
        ActivityManager activityManager = (ActivityManager) androidx.core.content.ContextCompat.getSystemService(context, ActivityManager.class);
        // A missing ActivityManager counts as not low-RAM.
        boolean isLowRamDevice = activityManager == null ? false : activityManager.isLowRamDevice();

        boolean useAnimations = false;
        // Animations are on only when reduced motion is off and either the device is not low-RAM
        // or FeatureFlags.visible overrides that check.
        if (FeatureFlags.visible || !isLowRamDevice) {
            Companion.getClass();
            if (!DeviceCheck.isReducedMotion()) {
                useAnimations = true;
            }
        }
        this.useAnimations = useAnimations;
    }
}
