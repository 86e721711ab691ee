package app.launcher;

import android.animation.ValueAnimator;
import android.os.Build;
import java.util.Locale;

/**
 * Facts about the device that need no context: its make and model, Android version, whether the
 * user turned animations off, and whether it is a device (an Android app container on ChromeOS)
 * where the launcher offers no notification previews.
 */
public final class DeviceCheck {

    public static String getModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** Whether the user turned animations off (animator duration scale 0). */
    public static boolean isReducedMotion() {
        return !ValueAnimator.areAnimatorsEnabled();
    }

    public static boolean isManufacturer(String name) {
        return Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    /** True on ChromeOS's Android container, where notification previews are not offered. */
    public static boolean isDeviceSupported() {
        String device = Build.DEVICE;
        return device != null && device.matches(".+_cheets|cheets_.+");
    }
}
