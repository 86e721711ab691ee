package app.launcher;

import android.media.session.MediaController;

/**
 * The media session the player card (MediaHsiItem) is built for: its controller, the media
 * notification that posted it (its content opens the player, dismissing it closes the card) and
 * maxItems, as the card keeps it.
 */
public final class PlayerSession {
    public final MediaController mediaController;
    public final int maxItems;
    public final NotificationItem controlsDelegate;

    public PlayerSession(MediaController mediaController, int maxItems, NotificationItem controlsDelegate) {
        this.mediaController = mediaController;
        this.maxItems = maxItems;
        this.controlsDelegate = controlsDelegate;
    }
}
