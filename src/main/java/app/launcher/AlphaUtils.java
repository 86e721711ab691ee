package app.launcher;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Alpha values of paints, kept within 0..255 by Lottie's own clamp.
 */
public final class AlphaUtils {
    private AlphaUtils() {
    }

    public static int clampAlpha(int alpha) {
        return MiscUtils.clamp(alpha, 0, 255);
    }
}
