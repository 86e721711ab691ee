/*
 * Keeps one process-wide settings observer, and it is active only when the permission check
 * passes. getInstance creates the singleton on first use. It then registers the singleton's
 * ChangeCounterObserver with the content resolver if there is one and it is not yet registered.
 * releaseInstance unregisters it and clears the singleton, so the next getInstance builds a new
 * one. Both methods hold the class lock, so creation, registration and release cannot interleave.
 */
package app.launcher;

import android.content.Context;

import java.util.ArrayDeque;

public final class SettingsObserver {
    /**
     * Shared singleton; both methods here read and write it only under the class lock.
     */
    public static SettingsObserver instance;
    public boolean registered;
    public final Object context;
    public Object queue;

    public SettingsObserver(Context context) {
        this.registered = false;
        this.context = context;
        this.queue = new ChangeCounterObserver(null);
    }

    // Any mode is an inactive observer (the lock-guarded callback queue of mode 1 stands in
    // SettingsObserverOrphans).
    public SettingsObserver(int i) {
        switch (i) {
            default:
                this.registered = false;
                this.context = null;
                this.queue = null;
                return;
        }
    }

    public static SettingsObserver getInstance(Context context) {
        SettingsObserver settingsObserver;
        synchronized (SettingsObserver.class) {
            if (instance == null) {
                // A result of 0 picks the observing instance; any other result caches the inactive
                // one, and its null queue means registration is skipped on later calls.
                if (KeyframeApplier.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new SettingsObserver(context);
                } else {
                    instance = new SettingsObserver(0);
                }
            }
            SettingsObserver settingsObserver2 = instance;
            // This check runs on every call, so a failed registration is retried, and the
            // registered flag stops a second registration of the same observer.
            if (settingsObserver2 != null && ((ChangeCounterObserver) settingsObserver2.queue) != null && !settingsObserver2.registered) {
                try {
                    context.getContentResolver().registerContentObserver(GservicesTask.GSERVICES_URI, true, (ChangeCounterObserver) SettingsObserver.instance.queue);
                    SettingsObserver settingsObserver3 = SettingsObserver.instance;
                    // Set only after registerContentObserver returns, so a SecurityException
                    // leaves it false and the next getInstance tries again.
                    settingsObserver3.registered = true;
                } catch (SecurityException unused) {
                }
            }
            settingsObserver = SettingsObserver.instance;
        }
        return settingsObserver;
    }

    public static synchronized void releaseInstance() {
        synchronized (SettingsObserver.class) {
            SettingsObserver settingsObserver = instance;
            if (settingsObserver != null) {
                Context context = (Context) settingsObserver.context;
                // Only a registered observer is unregistered; the inactive instance has a null
                // context and queue.
                if (context != null && ((ChangeCounterObserver) settingsObserver.queue) != null && settingsObserver.registered) {
                    context.getContentResolver().unregisterContentObserver((ChangeCounterObserver) SettingsObserver.instance.queue);
                }
            }
            // Cleared even when nothing was registered.
            instance = null;
        }
    }
}
