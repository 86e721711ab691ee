package app.launcher;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One action of a notification as its tile shows it (a chip): its key, label, icon and the pending
 * intent it sends.
 */
public final class NotificationAction {
    public final String key;
    public final CharSequence label;
    public final Drawable icon;
    public final PendingIntent pendingIntent;

    public NotificationAction(String key, CharSequence label, Drawable icon, PendingIntent pendingIntent) {
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.pendingIntent = pendingIntent;
    }
}
