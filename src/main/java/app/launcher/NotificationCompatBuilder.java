/*
 * Collects a notification's fields and turns them into a Notification through AndroidX's
 * NotificationCompat.Builder in build. The fields can be set directly or through chained setters
 * that return the same builder. Title, text and subtext set through their setters are cut to
 * MAX_TEXT_LENGTH, but the public fields take any length when assigned directly. Flag bits come
 * from two sources that build ORs together: setFlag's private mask, and the autoCancel,
 * onlyAlertOnce and ongoing booleans. Because they are only ORed, neither source can clear a bit
 * the other one set.
 */
package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * A notification being put together field by field (the batched-notifications summary) or by its
 * chained setters (the usage breaker); build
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
    /**
     * Unset fields build a plain notification: a priority of 0 is NotificationCompat's default
     * priority, a visibility of 0 is private, and a color of 0 is the default color.
     */
    public int priority;
    public String category;
    public int visibility;
    public int color;
    public CharSequence title;
    public boolean showWhen = true;
    public boolean localOnly;
    /** When set, the small icon instead of notification.icon. */
    public Icon smallIcon;
    public Bitmap largeIcon;
    /**
     * Holds the bits from setFlag, kept apart from Notification's own flags until build adds them.
     */
    private int flags;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The shown time is the moment the builder was created, unless notification.when is
        // changed before build.
        this.notification.when = System.currentTimeMillis();
    }

    /**
     * Null passes through unchanged; for example, text of 6000 characters comes back as its first
     * 5120.
     */
    public static CharSequence toSafeText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /** Sets or clears one of Notification's flags (FLAG_ONGOING_EVENT, FLAG_ONLY_ALERT_ONCE ...). */
    public final NotificationCompatBuilder setFlag(int flag, boolean on) {
        // For example, with flags 0x2, setFlag(0x8, true) gives 0xA, and a following setFlag(0x2,
        // false) gives 0x8.
        this.flags = on ? this.flags | flag : this.flags & ~flag;
        return this;
    }

    public final NotificationCompatBuilder setTitle(CharSequence title) {
        this.title = toSafeText(title);
        return this;
    }

    public final NotificationCompatBuilder setText(CharSequence text) {
        this.contentText = toSafeText(text);
        return this;
    }

    public final NotificationCompatBuilder setSubText(CharSequence text) {
        this.subText = toSafeText(text);
        return this;
    }

    public final NotificationCompatBuilder setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public final NotificationCompatBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public final NotificationCompatBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public final NotificationCompatBuilder setShowWhen(boolean showWhen) {
        this.showWhen = showWhen;
        return this;
    }

    public final NotificationCompatBuilder setSmallIcon(Icon icon) {
        this.smallIcon = icon;
        return this;
    }

    public final NotificationCompatBuilder setLargeIconBitmap(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    public final NotificationCompatBuilder setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    public final NotificationCompatBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    public final NotificationCompatBuilder setLocalOnly(boolean localOnly) {
        this.localOnly = localOnly;
        return this;
    }

    public final NotificationCompatBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setShowWhen(this.showWhen)
                .setLocalOnly(this.localOnly)
                .setLargeIcon(this.largeIcon)
                .setContentTitle(this.title)
                .setContentText(this.contentText)
                .setSubText(this.subText)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .setCategory(this.category)
                .setVisibility(this.visibility)
                .setColor(this.color);
        // A set Icon wins; otherwise the resource id in notification.icon is used, which is 0 if
        // it was never set.
        if (this.smallIcon != null) {
            builder.setSmallIcon(IconCompat.createFromIcon(this.context, this.smallIcon));
        } else {
            builder.setSmallIcon(this.notification.icon);
        }
        Notification built = builder.build();
        // The bits are ORed in after the builder has set its own, so the builder's bits stay.
        built.flags |= this.flags;
        // Each true boolean adds its flag bit; a false one does not remove a bit that setFlag
        // turned on.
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
