package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification being put together field by field (the batched-notifications summary); build
 * hands the fields on to AndroidX's NotificationCompat.Builder.
 */
public final class NotificationCompatBuilder {
    /** The longest text a notification keeps; longer text is cut, as the platform does. */
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    /** The small icon (icon) and the time shown (when) are set on it directly. */
    public final Notification notification = new Notification();
    public String channelId;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public boolean autoCancel;
    public boolean onlyAlertOnce;
    public boolean ongoing;
    public int priority;
    public String category;
    public int visibility;
    public int color;
    private int flags;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    public static CharSequence toSafeText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /** Sets or clears one of Notification's flags (FLAG_ONGOING_EVENT, FLAG_ONLY_ALERT_ONCE ...). */
    public final void setFlag(int flag, boolean on) {
        this.flags = on ? this.flags | flag : this.flags & ~flag;
    }

    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setWhen(this.notification.when)
                .setContentText(this.contentText)
                .setSubText(this.subText)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .setCategory(this.category)
                .setVisibility(this.visibility)
                .setColor(this.color);
        Notification built = builder.build();
        built.flags |= this.flags;
        if (this.autoCancel) {
            built.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        if (this.onlyAlertOnce) {
            built.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        }
        if (this.ongoing) {
            built.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        return built;
    }
}
