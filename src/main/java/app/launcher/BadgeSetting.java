package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The notification-dots setting and the notifications behind it: whether the launcher's
 * notification listener is connected, the badge sources it updates, and the components told when
 * notifications change.
 */
public abstract class BadgeSetting implements DeviceStateProvider {
    public final SharedPreferences sharedPrefs;
    /** Set once the notification listener is connected. */
    public boolean enabled;
    /** The badge updaters fed with each notification change. */
    public final Sources sourceGroup = new Sources();
    /** The presenters refreshed once the pending changes are replayed. */
    public final Sources fallbackGroup = new Sources();
    /** The components told when the notifications change. */
    public final CallbackList listeners = new CallbackList();
    public final CallbackList registry = listeners;

    public BadgeSetting(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /** The notification standing for the item with {@code key}, or null when it has none. */
    public abstract NotificationItem lookup(ItemKey key);

    public static final class Sources {
        public final ArrayList sources = new ArrayList();
    }
}
