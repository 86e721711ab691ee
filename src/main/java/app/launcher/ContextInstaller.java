package app.launcher;

import android.content.Context;

/**
 * Adds downloaded feature splits to an activity's base context before it is used. This build is
 * one APK without feature splits, so a context needs nothing added.
 */
public final class ContextInstaller {
    private ContextInstaller() {
    }

    public static void install(Context context) {
    }
}
