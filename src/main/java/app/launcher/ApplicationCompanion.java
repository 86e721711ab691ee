package app.launcher;

import android.content.Context;

import dralalio.launcher.core.LauncherApplication;

import org.koin.core.context.GlobalContext;

/**
 * The companion of dralalio.launcher.core.LauncherApplication (LauncherApplication.Companion);
 * its application-wide values are the application's own static fields.
 */
public final class ApplicationCompanion {
    /**
     * Makes sure the launcher's application has started Koin before a component of the process
     * (the notification listener) reaches its definitions; the application starts it once.
     */
    public void attach(Context context) {
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            LauncherApplication application = (LauncherApplication) context.getApplicationContext();
            application.initialize(application);
        }
    }
}
