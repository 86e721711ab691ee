package app.launcher;

import android.os.Handler;

/** Runs work on the thread of a handler (the main thread's, for UI work). */
public final class MainThread {
    private MainThread() {
    }

    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
