package app.launcher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Row of view type 42: a title and its icon, shown as the indicator when the entry has its own default job.
 */
public final class TileGroupViewModel extends IconSource {
    public final TextView titleView;
    public final ImageView defaultIndicator;

    public TileGroupViewModel(PreferenceStore preferenceStore, ViewGroup parent) {
        super(preferenceStore, LazyFactory.inflate(parent, R.layout.home_tile_default), false);
        this.titleView = (TextView) this.view.findViewById(R.id.header_text_view);
        this.defaultIndicator = (ImageView) this.view.findViewById(R.id.icon_image_view);
    }
}
