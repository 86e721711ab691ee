package app.launcher;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

/**
 * Log helpers the shrinker gathered under one name: the launcher's debug and info lines, the
 * fragment manager's verbose-logging check, and opening a help link (handed on to
 * ByteArrayFormatter).
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger("Launcher");

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Whether the fragment manager logs at this level (Log.VERBOSE, Log.DEBUG ...). */
    public static boolean isLoggable(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    /** Opens the link with whatever app handles it. */
    public static void openUrl(Context context, String url) {
        ByteArrayFormatter.openUrl(context, url);
    }

    public final void debug(String message) {
        Log.d(this.tag, message);
    }

    public final void log(String message) {
        Log.i(this.tag, message);
    }
}
