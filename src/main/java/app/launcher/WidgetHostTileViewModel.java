package app.launcher;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The home tile that shows widgets (home_tile_widget, kinds 54 and 56): its frame holds the
 * widgets' holders, which bind their clicks through the tile's store; only kind 54 hands it the
 * callback that gets their touches.
 */
public final class WidgetHostTileViewModel extends IconSource {
    public final FrameLayout frame;
    public final PreferenceStore store;
    public final SurveyStepNine callback;

    // defaultsMask: the default-argument bits of the callers (8, or 4 where no callback is given).
    public WidgetHostTileViewModel(View view, PreferenceStore store, SurveyStepNine callback, int defaultsMask) {
        super(store, view, false);
        this.frame = (FrameLayout) view;
        this.store = store;
        this.callback = callback;
    }
}
