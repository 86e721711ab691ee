/*
 * Holds one notification's request code, its category as a badge and its main pending intent, plus
 * a dismissed flag that starts false and is the only mutable field.
 */
package app.launcher;

import android.app.PendingIntent;

public final class NotificationSlot {
    public final Integer badge;
    public final int requestCode;
    public final PendingIntent pendingIntent;
    public boolean dismissed = false;

    public NotificationSlot(int requestCode, Integer category, long timeA, long timeB,
                            PendingIntent pendingIntent, PendingIntent openIntent,
                            PendingIntent snoozeIntent, PendingIntent deleteIntent) {
        this.requestCode = requestCode;
        this.badge = category;
        this.pendingIntent = pendingIntent;
    }
}
