package app.launcher;

import android.app.Notification;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import kotlin.jvm.functions.Function0;

/**
 * The lazily made parts of a notification item: 0 its content text, 1 its actions.
 */
public final class LazyInit implements Function0 {
    public final int kind;
    public final NotificationItem item;

    public LazyInit(int kind, NotificationItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Notification notification = this.item.notification;
        if (this.kind == 1) {
            return notification.actions == null ? Collections.emptyList() : Arrays.asList(notification.actions);
        }
        Bundle extras = this.item.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        // The expanded text of a big-text notification is its body when it has one.
        CharSequence body = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        if (body == null) {
            body = extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        RelativeTimeFormatter time = notification.when != 0 && extras.getBoolean(Notification.EXTRA_SHOW_WHEN, true)
                ? new RelativeTimeFormatter(this.item.context, notification.when, false, false) : null;
        return new ContentText(title != null ? title.toString() : null, body != null ? body : "", time);
    }
}
