package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.math.MathUtils;

/**
 * Static helpers the shrinker gathered under one name: clamping a font weight and the messaging
 * preferences file.
 */
public final class FontWeights {
    private FontWeights() {
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    /** The preferences the messaging client keeps its own settings in. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
