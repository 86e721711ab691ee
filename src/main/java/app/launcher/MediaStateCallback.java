/*
 * Watches one media controller. The first time its playback becomes active, it records that
 * controller's package as the active one on the owning tracker and refreshes the tracker's session
 * list.
 */
package app.launcher;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import java.util.List;

public final class MediaStateCallback extends MediaController.Callback {
    public final MediaSessionTracker owner;
    public final MediaController controller;

    public MediaStateCallback(MediaSessionTracker owner, MediaController controller) {
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        if (MediaSessionTracker.isPlaybackActive(state)) {
            // Unregistering first makes this a one-shot listener: later state changes on the same
            // controller no longer reach it.
            controller.unregisterCallback(MediaStateCallback.this);
            String packageName = controller.getPackageName();
            MediaSessionTracker owner = this.owner;
            owner.setActivePackage(packageName);

            // Fetch new active sessions
            MediaSessionManager manager = owner.sessionManager;
            // Without a session manager the active package is still recorded, but no new session
            // list is fetched; a null session list is skipped in the same way.
            if (manager != null) {

                List<MediaController> sessions = manager.getActiveSessions(owner.listenerComponent);
                if (sessions != null) {
                    owner.updateSessions(sessions);
                }
            }
        }
    }

    @Override
    public final void onSessionDestroyed() {
        super.onSessionDestroyed();
        // Detaches from the controller once its session is destroyed, so the controller no longer
        // holds this callback.
        controller.unregisterCallback(MediaStateCallback.this);
    }
}
