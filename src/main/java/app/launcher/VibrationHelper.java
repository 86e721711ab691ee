package app.launcher;

import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Starts and stops a vibration for the given number of milliseconds.
 */
public final class VibrationHelper {
    public static void vibrate(int millis, Vibrator vibrator) {
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public static void cancelVibration(int millis, Vibrator vibrator) {
        vibrator.cancel();
    }
}
