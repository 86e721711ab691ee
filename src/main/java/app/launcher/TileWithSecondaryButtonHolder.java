/*
 * Inflates the home tile layout that has a secondary button, shows the given drawable in its icon
 * view and registers the touch-bounds view for clicks with the observer.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class TileWithSecondaryButtonHolder extends DefaultTileViewModel {
    public final View touchBounds;
    public final ImageView iconView;

    public TileWithSecondaryButtonHolder(final PreferenceStore observer, final ViewGroup viewGroup, final Drawable drawable) {
        this(observer, LazyFactory.inflate(viewGroup, R.layout.home_tile_with_secondary_button), drawable);
    }

    // Receives the inflated tile view so it can be handed to super and then searched
    private TileWithSecondaryButtonHolder(final PreferenceStore observer, final View view, final Drawable drawable) {
        super(observer, view, 2, 24);
        // touchBounds must be found before the click listener is bound to it below; observer must
        // also be a TileActionHandler or that cast fails.
        this.touchBounds = view.findViewById(R.id.button_touch_bounds);
        this.iconView = (ImageView) view.findViewById(R.id.button_icon);
        this.iconView.setImageDrawable(drawable);
        ((TileActionHandler) observer).bindClickListener(this, this.touchBounds);
    }

    @Override
    public final String toString() {
        // Returns a fixed string; the superclass result is discarded.
        super.toString();
        return "Sbvh{Aivh(t=***)}";
    }
}
