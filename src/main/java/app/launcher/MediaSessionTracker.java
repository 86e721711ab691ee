package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;

import dralalio.launcher.notification.NotificationListener;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows the active media sessions reached through the notification listener and picks the one the
 * player card shows: a playing session (one whose app shows its media notification first), else the one
 * of the package that last played, unless its card was dismissed since.
 */
public final class MediaSessionTracker {
    public enum State { IDLE, PAUSED, PLAYING }

    public final NotificationListener listener;
    public final Handler handler;
    public final ComponentName listenerComponent;
    public final MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;
    public MediaSessionManager sessionManager;
    /** The packages and controllers added by hand, watched until they play. */
    public Set<String> packageNames = Collections.emptySet();
    public Set<MediaController> controllers = Collections.emptySet();
    public List<MediaController> sessions = Collections.emptyList();
    public String activePackage;
    public MediaController session;
    public MediaController controller;
    public State state = State.IDLE;

    public MediaSessionTracker(NotificationListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        this.listenerComponent = new ComponentName(listener, NotificationListener.class);
        this.sessionsListener = list -> {
            if (list != null) {
                updateSessions(list);
            }
        };
    }

    public static boolean isPlaybackActive(PlaybackState playbackState) {
        if (playbackState == null) {
            return false;
        }
        switch (playbackState.getState()) {
            case PlaybackState.STATE_PLAYING:
            case PlaybackState.STATE_FAST_FORWARDING:
            case PlaybackState.STATE_REWINDING:
            case PlaybackState.STATE_BUFFERING:
            case PlaybackState.STATE_CONNECTING:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                return true;
            default:
                return false;
        }
    }

    /** Starts following the active sessions. */
    public final void start() {
        sessionManager = (MediaSessionManager) listener.getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (sessionManager != null) {
            sessionManager.addOnActiveSessionsChangedListener(sessionsListener, listenerComponent, handler);
            List<MediaController> list = sessionManager.getActiveSessions(listenerComponent);
            if (list != null) {
                updateSessions(list);
            }
        }
    }

    /** The package that played; a dismissed one (MediaStateCallback watched it) is watched no more. */
    public final void setActivePackage(String packageName) {
        this.activePackage = packageName;
        Set<String> newPackageNames = new LinkedHashSet<>(packageNames);
        newPackageNames.remove(packageName);
        packageNames = newPackageNames;
        Set<MediaController> newControllers = new LinkedHashSet<>(controllers);
        newControllers.removeIf(added -> added.getPackageName().equals(packageName));
        controllers = newControllers;
    }

    public final void setController(MediaController controller) {
        this.controller = controller;
        // The picked session is the home screen's player card, once the home screen is built.
        HomeScreen home = ((ScreenNavigator) KoinJavaComponent.get(ScreenNavigator.class)).rootScreen;
        if (home != null) {
            home.setMediaSession(controller, controller == null ? null : notificationOf(controller));
        }
    }

    /**
     * The listener's media notification of the controller's package (its card's content and dismissal), or null: the one
     * naming the controller's session first, before one naming another (the same player's in the work profile).
     */
    public final NotificationItem notificationOf(MediaController controller) {
        NotificationItem found = null;
        for (NotificationItem item : listener.registry.getItems()) {
            if (item.packageUser.packageName.equals(controller.getPackageName()) && NotificationItem.isMediaNotification(item)) {
                if (controller.getSessionToken().equals(item.extras.getParcelable("android.mediaSession"))) {
                    return item;
                }
                found = found == null ? item : found;
            }
        }
        return found;
    }

    /** Takes the new active sessions and picks the shown one. */
    public final void updateSessions(List<MediaController> list) {
        this.sessions = list;
        List<MediaController> candidates = new ArrayList<>(list);
        for (MediaController added : controllers) {
            if (!candidates.contains(added)) {
                candidates.add(added);
            }
        }
        // The sessions whose app shows its media notification come first: one playing without it (its card swiped away, the
        // notification with it) has no card to show, and gives way to another player's.
        candidates.sort((one, other) -> Boolean.compare(notificationOf(one) == null, notificationOf(other) == null));
        MediaController picked = null;
        for (MediaController candidate : candidates) {
            if (isPlaybackActive(candidate.getPlaybackState())) {
                // A session whose card was swiped away as it played (its stop just sent) stays away until it plays again (MediaStateCallback).
                if (controllers.stream().anyMatch(added -> added.getSessionToken().equals(candidate.getSessionToken()))) {
                    continue;
                }
                picked = candidate;
                // The package that last played: its card stays once it pauses.
                activePackage = candidate.getPackageName();
                // A session the dismissal does not watch (the player's new one) plays: the player played again.
                setActivePackage(activePackage);
                break;
            }
        }
        if (picked == null) {
            // A paused player whose card was dismissed (MediaHsiItem.isSelectable) stays hidden until it plays.
            for (MediaController candidate : candidates) {
                if (candidate.getPackageName().equals(activePackage) && !packageNames.contains(activePackage)) {
                    picked = candidate;
                    break;
                }
            }
        }
        session = picked;
        setController(picked);
        state = picked == null ? State.IDLE : isPlaybackActive(picked.getPlaybackState()) ? State.PLAYING : State.PAUSED;
    }
}
