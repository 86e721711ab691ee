package app.launcher;

import java.util.EnumMap;
import java.util.Map;

/**
 * The usage breaker's shared state, built only by the app's Koin definitions (b.ProviderFactory
 * case 3): its permission holder (read as a FeatureToggle for the notification permission), the
 * host its entries are looked up on, its scope and the notifier its events go to.
 */
public final class BreakerSnapshotState {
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
}
