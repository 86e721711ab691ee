package app.launcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Posts the launcher's own notifications (the batched-notifications summary, the usage breaker):
 * one at a time per kind, the kind's ordinal being its notification id.
 */
public final class SummaryNotifier {
    public final Lazy channelProvider;

    public SummaryNotifier(Context context) {
        this.channelProvider = LazyKt.lazy(() -> new ChannelManager(context));
    }

    /** The notification manager the notifications are posted through. */
    public final ChannelManager getHelper() {
        return (ChannelManager) this.channelProvider.getValue();
    }

    public final void createChannel(NotificationChannel channel) {
        AndroidCompat.createNotificationChannel(((ChannelManager) this.channelProvider.getValue()).manager, channel);
    }

    public final void post(WidgetNotificationKind kind, Notification notification) {
        ((ChannelManager) this.channelProvider.getValue()).manager.notify(null, kind.ordinal(), notification);
    }
}
