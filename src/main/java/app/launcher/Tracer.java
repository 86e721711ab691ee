package app.launcher;

import android.util.Log;

/**
 * Notes the steps of background loaders in the debug log.
 */
public final class Tracer {
    public static final Tracer INSTANCE = new Tracer();

    private Tracer() {
    }

    public void trace(String step) {
        Log.d("MostUsedApps", step);
    }
}
