package app.launcher;

import android.util.Log;

/**
 * The logger of the flag-reading context used until a real one is installed: writes to logcat.
 */
public final class FallbackLogger {
    public void log(String tag, String message) {
        Log.w(tag, message);
    }
}
