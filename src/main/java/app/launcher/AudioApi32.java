package app.launcher;

import android.media.AudioAttributes;

/**
 * Audio attribute settings that exist from API 32: spatialization left to the platform, content
 * not already spatialized.
 */
public final class AudioApi32 {
    private AudioApi32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void setContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
