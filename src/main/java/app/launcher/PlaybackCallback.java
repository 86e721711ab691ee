package app.launcher;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/**
 * The player card's session callback: a new playback state updates its play button, new metadata
 * its title, artist and artwork; either rebinds the card's row.
 */
public final class PlaybackCallback extends MediaController.Callback {
    public final MediaHsiItem item;

    public PlaybackCallback(MediaHsiItem item) {
        this.item = item;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null) {
            item.updatePlaybackState(state, true);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        item.description = metadata != null ? metadata.getDescription() : null;
        // The old track's artwork is dropped so the next bind loads the new one.
        item.albumArt = null;
        item.scrollToCurrent(true);
    }
}
