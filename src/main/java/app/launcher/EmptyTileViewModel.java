package app.launcher;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A home tile that is only an icon on the wallpaper (kind 58, e.g. the music note): its view is the
 * icon itself, which the item tints and shadows when it binds.
 */
public final class EmptyTileViewModel extends IconSource {
    public final ImageView iconView;

    public EmptyTileViewModel(PreferenceStore store, ViewGroup parent) {
        this(store, new ImageView(parent.getContext()));
    }

    private EmptyTileViewModel(PreferenceStore store, ImageView iconView) {
        super(store, iconView, false);
        this.iconView = iconView;
    }
}
