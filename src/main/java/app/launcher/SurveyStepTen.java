package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ServiceFactory case 10): keeps the dependencies they
 * resolve for it.
 */
public final class SurveyStepTen {
    public final DeviceStateProvider deviceStateProvider;
    public final NotificationPrefs notificationPrefs;
    public final BreakerNotifier breakerNotifier;
    public final CoroutineScope coroutineScope;

    public SurveyStepTen(DeviceStateProvider deviceStateProvider, NotificationPrefs notificationPrefs, BreakerNotifier breakerNotifier, CoroutineScope coroutineScope) {
        this.deviceStateProvider = deviceStateProvider;
        this.notificationPrefs = notificationPrefs;
        this.breakerNotifier = breakerNotifier;
        this.coroutineScope = coroutineScope;
    }
}
