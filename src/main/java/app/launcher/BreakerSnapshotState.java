package app.launcher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.R;
import java.util.EnumMap;
import java.util.Map;
import kotlin.Unit;

/**
 * The usage breaker's shared state, built only by the app's Koin definitions (b.ProviderFactory
 * case 3): its permission holder (read as a FeatureToggle for the notification permission), the
 * host its entries are looked up on, its scope and the notifier its events go to.
 */
public final class BreakerSnapshotState implements BatchNotificationProvider {
    public final PermissionHolder context;
    public final SummaryNotifier summaryNotifier;
    public final BreakerHost secondary;
    public final CardBuilder cardBuilder;
    public final AppScope scope;
    public final BreakerNotifier events;
    /**
     * Per kind of the launcher's own notification, whether it is wanted: the usage breaker sets
     * USAGE_BREAKER when it posts, and again when leisure use stops.
     */
    public final Map<WidgetNotificationKind, Boolean> flags = new EnumMap<>(WidgetNotificationKind.class);

    public BreakerSnapshotState(PermissionHolder context, SummaryNotifier summaryNotifier, BreakerHost secondary, CardBuilder cardBuilder, AppScope scope, BreakerNotifier events) {
        this.context = context;
        this.summaryNotifier = summaryNotifier;
        this.secondary = secondary;
        this.cardBuilder = cardBuilder;
        this.scope = scope;
        this.events = events;
    }

    /**
     * The card of USAGE_BREAKER_NO_NOTIFICATIONS, which the usage breaker registers this state for as it posts its
     * reminder and as leisure use stops: it shows while the breaker is wanted (its flag) and the launcher's
     * notifications, or the breaker's channel, are off, so that its reminders can't show.
     */
    @Override
    public boolean shouldShowTip(LauncherEvent event) {
        NotificationManager manager = this.summaryNotifier.getHelper().manager;
        NotificationChannel channel = manager.getNotificationChannel("usage-breaker");
        return Boolean.TRUE.equals(this.flags.get(WidgetNotificationKind.USAGE_BREAKER))
                && (!manager.areNotificationsEnabled() || channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE);
    }

    /** Its button opens the launcher's notification settings; back in the launcher the cards are asked again. */
    @Override
    public AlertDialogHandle buildTip(LauncherEvent event, AlertContext alertContext) {
        return CardBuilder.build((CardBuilder) alertContext.builder, alertContext, R.string.usage_breaker_no_notifications, null,
                R.string.button_change_settings, R.drawable.ic_ip_act_alert, null, (card, view) -> {
                    Context context = view.getContext();
                    AndroidCompat.startActivityOrShowError(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()), context, view);
                    return Unit.INSTANCE;
                }, 0);
    }
}
