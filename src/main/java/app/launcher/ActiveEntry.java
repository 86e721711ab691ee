package app.launcher;

import android.app.Notification;
import android.app.RemoteInput;

/**
 * The reply a notification asks for: the action (by its key) whose free-form input the user
 * types and the input itself.
 */
public final class ActiveEntry {
    public final String key;
    public final Notification.Action action;
    public final RemoteInput remoteInput;

    public ActiveEntry(String key, Notification.Action action, RemoteInput remoteInput) {
        this.key = key;
        this.action = action;
        this.remoteInput = remoteInput;
    }
}
