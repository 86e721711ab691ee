package app.launcher;

import android.content.Context;

import java.util.ArrayDeque;

public final class SettingsObserver {
    public static SettingsObserver instance;
    public boolean registered;
    public final Object context;
    public Object queue;

    public SettingsObserver(Context context) {
        this.registered = false;
        this.context = context;
        this.queue = new ChangeObserver(null);
    }

    // Mode 1 uses the instance as a lock-guarded callback queue; any other mode is an inactive observer.
    public SettingsObserver(int i) {
        switch (i) {
            case 1:
                this.context = new Object();
                return;
            default:
                this.registered = false;
                this.context = null;
                this.queue = null;
                return;
        }
    }

    /**
     * Only one caller drains at a time: registered marks a drain in progress, and later callers
     * return at once while their callbacks run in that drain.
     */
    public void drain(VoidFuture future) {
        synchronized (this.context) {
            if (((ArrayDeque) this.queue) == null || this.registered) {
                return;
            }
            this.registered = true;
        }
        while (true) {
            Object poll;
            synchronized (this.context) {
                poll = ((ArrayDeque) this.queue).poll();
                if (poll == null) {
                    // Clearing the flag under the same lock as the empty poll means an item
                    // enqueued afterwards is left for the next drain call.
                    this.registered = false;
                    return;
                }
            }
            ((PendingCallback) poll).run(future);
        }
    }

    public static SettingsObserver getInstance(Context context) {
        SettingsObserver settingsObserver;
        synchronized (SettingsObserver.class) {
            if (instance == null) {
                // Without the permission the singleton is the inactive observer with a null queue,
                // so it is never registered.
                if (KeyframeApplier.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new SettingsObserver(context);
                } else {
                    instance = new SettingsObserver(0);
                }
            }
            SettingsObserver settingsObserver2 = instance;
            if (settingsObserver2 != null && ((ChangeObserver) settingsObserver2.queue) != null && !settingsObserver2.registered) {
                try {
                    context.getContentResolver().registerContentObserver(SettingsUri.CONTENT_URI, true, (ChangeObserver) SettingsObserver.instance.queue);
                    SettingsObserver settingsObserver3 = SettingsObserver.instance;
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
                // Unregisters only what was registered; the instance is cleared in every case.
                if (context != null && ((ChangeObserver) settingsObserver.queue) != null && settingsObserver.registered) {
                    context.getContentResolver().unregisterContentObserver((ChangeObserver) SettingsObserver.instance.queue);
                }
            }
            instance = null;
        }
    }

    public void enqueue(PendingCallback pendingCallback) {
        synchronized (this.context) {
            if (((ArrayDeque) this.queue) == null) {
                this.queue = new ArrayDeque();
            }
            ((ArrayDeque) this.queue).add(pendingCallback);
        }
    }
}
