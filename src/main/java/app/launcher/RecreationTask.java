package app.launcher;

import android.util.Log;

/**
 * Posted while an activity is recreated. Kind 2 stops the old instance through its main thread
 * (thread) and token, so it gets its onStop before the new instance appears.
 */
final class RecreationTask implements Runnable {
    final int kind;
    final Object thread;
    final Object token;

    RecreationTask(int kind, Object thread, Object token) {
        this.kind = kind;
        this.thread = thread;
        this.token = token;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        try {
            if (ActivityRecreationHelper.performStopActivity3Params != null) {
                ActivityRecreationHelper.performStopActivity3Params.invoke(thread, token, false, "AppCompat recreation");
            } else if (ActivityRecreationHelper.performStopActivity2Params != null) {
                ActivityRecreationHelper.performStopActivity2Params.invoke(thread, token, false);
            }
        } catch (RuntimeException e) {
            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable t) {
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
        }
    }
}
