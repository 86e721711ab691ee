/*
 * Runs one lifecycle step of a NotificationListener, chosen by the action code: 0 sets up, 1 tears
 * down, 2 handles connection and any other code handles disconnection. The steps share the
 * listener's fields and the static refPreserve, which is set on connect and cleared on teardown
 * and on disconnect. Case 2 and the default case both read sessionTracker, which only case 0
 * assigns here, so case 0 must run before either of them.
 */
package app.launcher;

import android.content.Context;
import android.media.session.MediaSessionManager;

import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.notification.NotificationListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class ListenerSetupTask implements Runnable {

    public final int action;
    public final NotificationListener listener;

    public ListenerSetupTask(NotificationListener notificationListener, int i) {
        this.action = i;
        this.listener = notificationListener;
    }

    @Override
    public final void run() {
        int i = this.action;
        NotificationListener listener = this.listener;
        switch (i) {
            case 0:
                // Set up: attach the application and register the listeners
                Context applicationContext = listener.getApplicationContext();
                LauncherApplication.Companion.attach(applicationContext);
                listener.getPrefs().registerOnSharedPreferenceChangeListener(listener);
                // The tracker is only built here; case 2 starts it and the default case detaches
                // it.
                listener.sessionTracker = new MediaSessionTracker(listener, listener.sessionHandler);
                ((BatchStore) listener.batchStoreLazy.getValue()).register(listener);
                // Reads eventBus from the same lazily created BatchStore that the listener was
                // just registered with.
                listener.eventBus = ((BatchStore) listener.batchStoreLazy.getValue()).eventBus;
                FeatureToggle featureToggle = (FeatureToggle) listener.getFeatureToggle();
                featureToggle.listeners.add(listener);
                return;
            case 1:
                // Tear down: unregister everything registered in case 0
                listener.getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
                BatchNotificationManager batchNotificationManager = listener.batchManager;
                if (batchNotificationManager != null) {
                    // The manager is released and the field is then nulled, so a repeated teardown
                    // finds null and skips the release.
                    batchNotificationManager.release(false);
                }
                listener.batchManager = null;
                ((BatchStore) listener.batchStoreLazy.getValue()).unregister(listener);
                FeatureToggle featureToggle2 = (FeatureToggle) listener.getFeatureToggle();
                featureToggle2.listeners.remove(listener);
                NotificationListener.refPreserve = null;
                return;
            case 2:
                // Connected: start tracking and replay the pending badges
                NotificationListener.refPreserve = new WeakReference<>(listener);
                listener.connected = true;
                MediaSessionTracker sessionTracker2 = listener.sessionTracker;
                if (sessionTracker2 == null) {
                    sessionTracker2 = null;
                }
                sessionTracker2.start();
                listener.refreshState();
                BadgeSetting badgeSetting = NotificationListener.badgeSettingNow;
                if (badgeSetting != null) {
                    PendingMap pendingMap = listener.pendingMap;
                    // enabled is set to true before any pending entry is replayed.
                    badgeSetting.enabled = true;
                    // For each pending entry, every source is notified in reverse index order with
                    // true as the third argument; with sources A, B, C and two entries, the calls
                    // go C, B, A for the first entry, then C, B, A for the second.
                    for (Map.Entry entry : (Iterable<Map.Entry>) pendingMap) {
                        ArrayList sources = badgeSetting.sourceGroup.sources;
                        if (!sources.isEmpty()) {
                            for (int size = sources.size() - 1; size >= 0; size--) {
                                ((NotificationUpdateListener) sources.get(size)).onNotificationUpdated((AppTarget) entry.getKey(), (UpdateInfo) entry.getValue(), true);
                            }
                        }
                    }
                    // Fallback presenters are refreshed once, after all entries have been
                    // replayed, also from last to first.
                    ArrayList presenters = badgeSetting.fallbackGroup.sources;
                    if (!presenters.isEmpty()) {
                        for (int size2 = presenters.size() - 1; size2 >= 0; size2--) {
                            ((ShortcutPresenter) presenters.get(size2)).refresh();
                        }
                    }
                    listener.applyBadge(badgeSetting);
                }
                // setReady(false) comes last, after tracking has started and the badges have been
                // applied.
                listener.setReady(false);
                return;
            default:
                // Disconnected: stop tracking media sessions
                NotificationListener.refPreserve = null;
                listener.connected = false;
                // Cleared so that the next connect replays only entries added after this point.
                listener.pendingMap.clear();
                MediaSessionTracker sessionTracker3 = listener.sessionTracker;
                if (sessionTracker3 == null) {
                    sessionTracker3 = null;
                }
                MediaSessionManager mediaSessionManager = sessionTracker3.sessionManager;
                // The sessions listener is removed only when a session manager exists; session,
                // controller and state are reset either way.
                if (mediaSessionManager != null) {
                    mediaSessionManager.removeOnActiveSessionsChangedListener(sessionTracker3.sessionsListener);
                }
                sessionTracker3.session = null;
                sessionTracker3.setController(null);
                sessionTracker3.state = MediaSessionTracker.State.IDLE;
                return;
        }
    }
}
