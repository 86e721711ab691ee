package app.launcher;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The system's notification manager as the launcher's notifiers post through it.
 */
public final class ChannelManager {
    public final NotificationManager manager;

    public ChannelManager(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }
}
