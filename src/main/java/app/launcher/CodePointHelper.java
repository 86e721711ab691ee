package app.launcher;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.metrics.LogSessionId;
import java.util.stream.IntStream;

/**
 * Platform calls of newer API levels, gathered so the callers check the level once: code point
 * streams, the font weight adjustment, the bitmap config of cached icons and the empty log
 * session id.
 */
public final class CodePointHelper {
    private CodePointHelper() {
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    /** The user's font weight adjustment (API 31). */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /** Cached icon bitmaps are copied into hardware memory (API 26). */
    public static Bitmap.Config bitmapConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static LogSessionId noSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
}
