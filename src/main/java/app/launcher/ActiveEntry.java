package app.launcher;

import android.app.Notification;
import android.app.RemoteInput;

/**
 * The reply a notification asks for (a PendingPopup), as its tile's reply chip offers it: the
 * chip's action key, the notification, the action whose free-form input the user types and the
 * input itself.
 */
public final class ActiveEntry extends PendingPopup {
    public final String key;

    public ActiveEntry(String key, NotificationItem item, Notification.Action action, RemoteInput remoteInput) {
        super(item, action, remoteInput, System.currentTimeMillis());
        this.key = key;
    }
}
