package app.launcher;

import android.os.Handler;

/**
 * Runs posted work on the thread of its handler; posted tasks can be taken back through the
 * handler.
 */
public class ViewHost {
    public final Handler handler;

    public ViewHost(Handler handler) {
        this.handler = handler;
    }
}
