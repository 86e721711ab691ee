/*
 * Static wrappers around AudioAttributes.Builder let a caller create a builder, set its content
 * type and usage, and build the attributes. Each setter returns the builder it was given, so calls
 * can be chained.
 */
package app.launcher;

import android.media.AudioAttributes;

public abstract class AudioAttributesBuilders {
    public static AudioAttributes.Builder createBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder,
                                                   int usage) {
        return builder.setUsage(usage);
    }
}
