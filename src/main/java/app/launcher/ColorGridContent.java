package app.launcher;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Binds the theme colour dialog's grid (content_view_theme_color_grid) once the dialog shows it:
 * the wallpaper's own colour, the wallpaper swatches, then the helper swatches, in one grid; taps
 * run in the dialog's scope.
 */
public final class ColorGridContent implements Function2<Object, Object, Object> {
    public final LinkedHashMap<Integer, ImageView> gridMap;
    public final ArrayList<View> swatchViews;
    public final ArrayList<ColorOption> wallpaperSwatches;
    public final ArrayList<ColorOption> helperSwatches;
    public final int wallpaperColor;
    public final Ref.IntRef counter;
    public final DialogBuilder dialog;
    public final ThemeColorPicker picker;

    public ColorGridContent(LinkedHashMap<Integer, ImageView> gridMap, ArrayList<View> swatchViews, ArrayList<ColorOption> wallpaperSwatches,
            ArrayList<ColorOption> helperSwatches, int wallpaperColor, Ref.IntRef counter, DialogBuilder dialog, ThemeColorPicker picker) {
        this.gridMap = gridMap;
        this.swatchViews = swatchViews;
        this.wallpaperSwatches = wallpaperSwatches;
        this.helperSwatches = helperSwatches;
        this.wallpaperColor = wallpaperColor;
        this.counter = counter;
        this.dialog = dialog;
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        ArrayList<ColorOption> swatches = new ArrayList<>();
        // First the wallpaper's own colour (0, which createSwatch draws in it and which the theme
        // follows while no colour is chosen); the wallpaper swatches leave that colour out, or
        // already hold it as 0 when the wallpaper gave no colours.
        if (this.wallpaperSwatches.isEmpty() || this.wallpaperSwatches.get(0).color != 0) {
            swatches.add(new ColorOption("Wallpaper color", 0));
        }
        swatches.addAll(this.wallpaperSwatches);
        swatches.addAll(this.helperSwatches);
        ThemeColorPicker.populateGrid(this.gridMap, this.swatchViews, this.wallpaperColor, this.counter, this.dialog, this.picker,
                (ConstraintLayout) view, swatches, this.dialog.scope);
        return Unit.INSTANCE;
    }
}
