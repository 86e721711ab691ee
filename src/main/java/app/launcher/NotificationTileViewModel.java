package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.Job;

/**
 * The row of the player card (tile kind 45, home_tile_media): its artwork (drawn center-cropped),
 * the app icon and the badge over the play button, title and artist, the play button's icon with
 * its drawables for playing and paused, and the job that last filled it (MediaHsiItem.bindContent).
 */
public final class NotificationTileViewModel extends IconSource {
    public final ImageView artwork;
    public final ImageView icon;
    public final ImageView badge;
    public final ImageView actionIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    /** Shown while playing: the pause symbol. */
    public final Drawable playDrawable;
    /** Shown while paused: the play symbol. */
    public final Drawable pauseDrawable;
    public Job snackbarController;

    public NotificationTileViewModel(PreferenceStore preferenceStore, ViewGroup parent) {
        super(preferenceStore, LazyFactory.inflate(parent, R.layout.home_tile_media), false);
        this.artwork = view.findViewById(R.id.media_artwork);
        this.artwork.setImageDrawable(new CenterCropDrawable());
        this.icon = view.findViewById(R.id.media_app_icon);
        this.badge = view.findViewById(R.id.media_badge);
        this.actionIcon = view.findViewById(R.id.media_action_icon);
        this.titleView = view.findViewById(R.id.media_title);
        this.subtitleView = view.findViewById(R.id.media_subtitle);
        this.playDrawable = view.getContext().getDrawable(android.R.drawable.ic_media_pause);
        this.pauseDrawable = view.getContext().getDrawable(android.R.drawable.ic_media_play);
        // Right to left the skip buttons swap next and previous (MediaHsiItem.skip): each draws the icon of what it does.
        if (ScopeProvider.isRtl) {
            ((ImageView) view.findViewById(R.id.action_skip_next)).setImageResource(android.R.drawable.ic_media_previous);
            ((ImageView) view.findViewById(R.id.action_skip_previous)).setImageResource(android.R.drawable.ic_media_next);
        }
        // The play and skip buttons' taps go to the card (MediaHsiItem.bind picks by the button's id),
        // and so does a tap on the card's body (any other id: it opens the player).
        if (preferenceStore instanceof TileActionHandler) {
            for (int id : new int[] {R.id.action_play, R.id.action_skip_next, R.id.action_skip_previous}) {
                ((TileActionHandler) preferenceStore).bindClickListener(this, view.findViewById(id));
            }
            ((TileActionHandler) preferenceStore).bindClickListener(this, view);
            // A long press on the card opens the media section's sheet (MediaHsiItem.handleClick).
            ((TileActionHandler) preferenceStore).bindLongClickListener(this, view);
        }
    }
}
