package app.launcher;

import android.media.AudioAttributes;

/**
 * Audio attribute settings that exist from API 29: the capture policy (any app may capture).
 */
public final class AudioApi29 {
    private AudioApi29() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
