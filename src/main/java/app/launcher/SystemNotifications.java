package app.launcher;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

/**
 * The batched-notifications screen's view model, as ServiceProvider case 2 looks it up in the
 * screen's Koin scope: it makes the batch the screen shows from the connected listener's batch
 * manager.
 */
public final class SystemNotifications {

    /**
     * The batch of the notifications the batch manager holds, shown in [screen], which closes when
     * the batch is dismissed (SwitchProvider case 8); null while no batch manager runs.
     */
    public final AppListLoader batch(BatchedNotificationsActivity screen) {
        NotificationListener listener = NotificationListener.Companion.getListener();
        BatchNotificationManager manager = listener != null ? listener.batchManager : null;
        if (manager == null) {
            return null;
        }
        return new AppListLoader(manager, new SwitchProvider(8, screen), new LoaderCallbacks());
    }
}
