/*
 * Holds everything one colour swatch needs, captured when the grid is built, and hands it to the
 * static ThemeColorPicker.selectSwatch on each tap. The tapped view itself is not used.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * A tap on one swatch of the theme colour grid: selects that colour (ThemeColorPicker.selectSwatch).
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final int color;
    public final int wallpaperColor;
    public final CoroutineScope scope;
    /**
     * A Ref.IntRef is a mutable box, so a change selectSwatch makes to it is seen by every
     * listener built with the same box.
     */
    public final Ref.IntRef counter;
    public final DialogBuilder dialog;
    public final ThemeColorPicker picker;
    public final ArrayList<View> swatchViews;
    public final LinkedHashMap<Integer, ImageView> gridMap;

    public SwatchClickListener(int color, int wallpaperColor, CoroutineScope scope, Ref.IntRef counter, DialogBuilder dialog,
            ThemeColorPicker picker, ArrayList<View> swatchViews, LinkedHashMap<Integer, ImageView> gridMap) {
        this.color = color;
        this.wallpaperColor = wallpaperColor;
        this.scope = scope;
        this.counter = counter;
        this.dialog = dialog;
        this.picker = picker;
        this.swatchViews = swatchViews;
        this.gridMap = gridMap;
    }

    @Override
    public void onClick(View view) {
        // selectSwatch takes the wallpaper colour first and the swatch colour second. Both are
        // ints, so swapping them would still compile.
        ThemeColorPicker.selectSwatch(this.wallpaperColor, this.color, this.scope, this.counter, this.dialog, this.picker, this.swatchViews, this.gridMap);
    }
}
