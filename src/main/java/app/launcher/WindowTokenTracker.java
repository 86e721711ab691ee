/*
 * Keeps layout-info listeners, each tied to an activity, and attaches or detaches each activity's
 * window with the owning window extension. attach adds a wrapper for the activity. If the activity
 * already has a wrapper, attach replays the layout info that wrapper holds; otherwise it registers
 * the window, using the window's token now or once the decor view attaches. removeListener drops
 * every wrapper holding the given callback and detaches the activities that are left with none.
 * With no owner, attach only delivers empty layout info and removeListener does nothing.
 */
package app.launcher;

import android.app.Activity;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowTokenTracker implements LayoutInfoBackend {
    public static volatile WindowTokenTracker instance;
    public final WindowExtension owner;
    /**
     * This list is copy-on-write, so each loop here walks a snapshot and is not disturbed by add
     * or removeAll.
     */
    public final CopyOnWriteArrayList listeners;
    public static final ReentrantLock lock = new ReentrantLock();

    public WindowTokenTracker(DefaultWindowExtension owner) {
        this.owner = owner;
        this.listeners = new CopyOnWriteArrayList();
        // With a null owner no adapter is registered, and both methods return early.
        if (owner != null) {
            owner.addListener(new ParcelFileChannelAdapter(this));
        }
    }

    @Override
    public final void removeListener(LayoutInfoConsumer callback) {
        synchronized (lock) {
            if (this.owner == null) {
                return;
            }
            ArrayList newList = new ArrayList();
            for (Object next : this.listeners) {
                ListenerWrapper wrapper = (ListenerWrapper) next;

                // Wrappers are matched by identity, so a callback registered for several
                // activities loses all of its wrappers at once.
                if (wrapper.listener == callback) {
                    newList.add(wrapper);
                }
            }
            // Removal comes first so the scan below sees only surviving wrappers. For example,
            // with callback C on activities A and B and callback D on A, removing C leaves D, so A
            // stays attached and only B is detached.
            this.listeners.removeAll(newList);
            int size = newList.size();
            outer:
            for (int i = 0; i < size; i++) {
                Activity activity = ((ListenerWrapper) newList.get(i)).activity;
                CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;

                // Keep the window registered while another listener still uses this activity.
                if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                    for (Object next : copyOnWriteArrayList) {
                        if (((ListenerWrapper) next).activity.equals(activity)) {
                            continue outer;
                        }
                    }
                }
                // Reached only when no surviving wrapper uses this activity.
                WindowExtension extension = this.owner;
                if (extension != null) {
                    ((DefaultWindowExtension) extension).detach(activity);
                }
            }
        }
    }

    @Override
    public final void attach(HomeActivity activity, CallbackExecutor executor, LayoutInfoConsumer callback) {
        ListenerWrapper record;
        LayoutInfo lastInfo;
        boolean alreadyRegistered;
        IBinder activityToken;
        EmptyItems emptyItems = EmptyItems.singleton;
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();

        try {
            if (this.owner == null) {
                // The empty info is delivered directly on the calling thread, without the
                // executor, and no wrapper is stored.
                callback.accept(new LayoutInfo(emptyItems));
                return;
            }
            CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;

            // An empty list means this activity cannot have a wrapper yet.
            if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                Iterator iterator = copyOnWriteArrayList.iterator();

                while (true) {

                    if (!iterator.hasNext()) {
                        alreadyRegistered = false;
                        break;
                    }

                    if (((ListenerWrapper) iterator.next()).activity.equals(activity)) {
                        alreadyRegistered = true;
                        break;
                    }
                }
            } else {
                alreadyRegistered = false;
            }

            record = new ListenerWrapper(activity, executor, callback);
            // The new wrapper is appended at the end, so the search below finds an older wrapper
            // for the activity before reaching this one.
            copyOnWriteArrayList.add(record);
            lastInfo = null;

            if (alreadyRegistered) {
                // Hand the new listener the last layout info known for this activity.
                Iterator iterator = copyOnWriteArrayList.iterator();
                Object next;
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    if (activity.equals(((ListenerWrapper) next).activity)) {
                        break;
                    }
                }

                ListenerWrapper existing = (ListenerWrapper) next;
                if (existing != null) {
                    lastInfo = existing.client;
                }

                // client stays null if the older wrapper has received no info yet, and then
                // nothing is delivered. Otherwise the info is handed over directly, not through
                // the executor.
                if (lastInfo != null) {
                    record.client = lastInfo;
                    record.listener.accept(lastInfo);
                }
            } else {
                DefaultWindowExtension extension = (DefaultWindowExtension) this.owner;

                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes;
                // A missing window or missing attributes leave the token null, which takes the
                // deferred path below.
                if (window == null || (attributes = window.getAttributes()) == null) {
                    activityToken = null;
                } else {
                    activityToken = attributes.token;
                }

                if (activityToken != null) {
                    extension.attachWindow(activityToken, activity);
                } else {
                    // No token yet: register once the decor view is attached.
                    DecorAttachListener attachListener = new DecorAttachListener(extension, activity);
                    activity.getWindow().getDecorView().addOnAttachStateChangeListener(attachListener);
                }
            }
        } finally {
            // The lock is released in finally, so a throwing callback does not leave it held.
            reentrantLock.unlock();
        }
    }
}
