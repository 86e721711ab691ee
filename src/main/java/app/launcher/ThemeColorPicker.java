/*
 * Builds a theme color chooser dialog: showColorPicker gathers wallpaper, system accent and
 * fixed-hue swatches and passes them, with shared state, to ColorGridContent as the dialog
 * content. populateGrid inflates one grid item per swatch and chains them with a Flow, and clicks
 * go through selectSwatch. The selected color lives in one Ref.IntRef shared by every listener,
 * with 0 meaning no override, and gridMap maps each color to its view so a change redraws just two
 * swatches.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeColorPicker {
    public final BreakerHost themeHost;
    public final Navigator themeState;

    public ThemeColorPicker(BreakerHost themeHost, Navigator themeState) {
        this.themeHost = themeHost;
        this.themeState = themeState;
    }

    public static void showColorPicker(ThemeColorPicker picker, DialogBuilder dialog) {
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.pref_theme_color), null);
        dialog.headerVisible = true;
        // The stored Navigator must be a ThemeManager; any other implementation fails this cast
        // with a ClassCastException.
        ThemeManager settings = (ThemeManager) picker.themeState;
        // Seed color from the wallpaper palette; every candidate below that equals it is left out.
        int wallpaperColor = ColorUtils.seedColor(context, settings.getWallpaperPalette());
        WallpaperColorPalette palette = settings.getWallpaperPalette();
        ArrayList<ColorOption> wallpaperSwatches = new ArrayList<>();
        int wallpaperColor1 = palette.primaryColor;
        Integer wallpaperColor2 = palette.secondaryColor;
        Integer wallpaperColor3 = palette.tertiaryColor;
        if (wallpaperColor1 != wallpaperColor) {
            wallpaperSwatches.add(new ColorOption("Wallpaper color 1", wallpaperColor1));
        }
        if (wallpaperColor2 != null && wallpaperColor2.intValue() != wallpaperColor) {
            wallpaperSwatches.add(new ColorOption("Wallpaper color 2", wallpaperColor2.intValue()));
        }
        if (wallpaperColor3 != null && wallpaperColor3.intValue() != wallpaperColor) {
            wallpaperSwatches.add(new ColorOption("Wallpaper color 3", wallpaperColor3.intValue()));
        }
        if (FeatureFlags.materialYouEnabled) {
            int accent1_500 = context.getColor(android.R.color.system_accent1_500);
            int accent2_500 = context.getColor(android.R.color.system_accent2_500);
            int accent3_500 = context.getColor(android.R.color.system_accent3_500);
            if (accent1_500 != wallpaperColor) {
                wallpaperSwatches.add(new ColorOption("Material You color 1", accent1_500));
            }
            // The third system accent is listed second; the second accent comes last and may be
            // dropped below.
            if (accent3_500 != wallpaperColor) {
                wallpaperSwatches.add(new ColorOption("Material You color 2", accent3_500));
            }
            if (accent2_500 != wallpaperColor) {
                // Skip the second accent when its hue is almost the same as the first one's
                double hueDelta = PolarColor.fromArgb(accent1_500).hue - PolarColor.fromArgb(accent2_500).hue;
                // The gap is the shorter way around the 360-degree hue circle, scaled by 180, so
                // the limit is about 11.3 degrees. Example: hues 100 and 108 give 8/180 ≈ 0.044
                // and the swatch is skipped; hues 10 and 350 give min(20, 340)/180 ≈ 0.111 and it
                // is kept.
                boolean duplicateHue = Math.min(360.0d - Math.abs(hueDelta), Math.abs(hueDelta)) / 180.0d <= 0.063d;
                if (!duplicateHue) {
                    wallpaperSwatches.add(new ColorOption("Material You color 3", accent2_500));
                }
            }
        }
        ArrayList<ColorOption> helperSwatches = new ArrayList<>();
        int gray = new PolarColor(0.83d, 0.0d, 0.0d).toArgb();
        helperSwatches.add(new ColorOption("Gray", gray));
        final HueBucket[] hueBuckets = {
                new HueBucket(29.0d, "Red"),
                new HueBucket(63.0d, "Orange"),
                new HueBucket(102.0d, "Yellow"),
                new HueBucket(131.0d, "Green"),
                new HueBucket(181.0d, "Turquoise"),
                new HueBucket(240.0d, "Blue"),
                new HueBucket(273.0d, "Indigo"),
                new HueBucket(321.0d, "Purple")
        };
        int n;
        int i;
        // One buffer serves every iteration, since colorToHSL overwrites all three entries each
        // time.
        float[] hslBuffer = new float[3];
        for (n = hueBuckets.length, i = 0; i < n; i++) {
            HueBucket item = hueBuckets[i];
            double hue = item.hue;
            String name = item.name;
            // The bucket color goes through HSL with saturation forced to 0.75 and lightness to
            // 0.64, then is read back as a PolarColor; only its space and chroma are kept and the
            // bucket hue is reapplied.
            int color = new PolarColor(0.6d, 0.1d, hue).toArgb();
            androidx.core.graphics.ColorUtils.colorToHSL(color, hslBuffer);
            hslBuffer[1] = 75.0f / 100.0f;
            hslBuffer[2] = 64.0f / 100.0f;
            PolarColor hct = PolarColor.fromArgb(androidx.core.graphics.ColorUtils.HSLToColor(hslBuffer));
            helperSwatches.add(new ColorOption(name, new PolarColor(hct.space, hct.chroma, hue).toArgb()));
        }
        // Starts at the saved override, where 0 means none, and is changed in place by
        // selectSwatch so createSwatch and every listener see one value.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = settings.getThemeColorOverride();
        boolean previousColorUsed = false;
        // A non-zero saved color found in neither list is appended to the wallpaper list, so the
        // current choice still has a swatch to show as selected.
        if (counter.element != 0) {
            for (ColorOption c : wallpaperSwatches) {
                if (c.color == counter.element) {
                    previousColorUsed = true;
                    break;
                }
            }
            if (!previousColorUsed) {
                for (ColorOption c : helperSwatches) {
                    if (c.color == counter.element) {
                        previousColorUsed = true;
                        break;
                    }
                }
            }
            if (!previousColorUsed) {
                wallpaperSwatches.add(new ColorOption("Previous wallpaper color", counter.element));
            }
        }
        // Both start empty and go to the content so items can later be redrawn by color or
        // disabled together.
        LinkedHashMap<Integer, ImageView> gridMap = new LinkedHashMap<>();
        ArrayList<View> swatchViews = new ArrayList<>();
        dialog.setContent(
                R.layout.content_view_theme_color_grid,
                new ColorGridContent(
                        gridMap,
                        swatchViews,
                        wallpaperSwatches,
                        helperSwatches,
                        wallpaperColor,
                        counter,
                        dialog,
                        picker));
    }

    public static final void populateGrid(
            LinkedHashMap<Integer, ImageView> gridMap,
            ArrayList<View> swatchViews,
            int wallpaperColor,
            Ref.IntRef counter,
            DialogBuilder dialog,
            ThemeColorPicker h,
            ConstraintLayout root,
            ArrayList<ColorOption> swatches,
            CoroutineScope scope) {

        Flow flow = root.findViewById(R.id.grid_flow);
        int[] flowReferenceIds = new int[swatches.size()];

        int colorIndex = 0;

        for (ColorOption item : swatches) {
            int index = colorIndex++;
            int color = item.color;
            String name = item.name;
            int gridItemLayout = R.layout.theme_color_grid_item;
            View main = LayoutInflater.from(root.getContext()).inflate(gridItemLayout, root, false);
            int id = View.generateViewId();
            // The generated id is kept in list order so the Flow can lay the items out once all
            // are added.
            main.setId(flowReferenceIds[index] = id);
            ImageView imageView = main.findViewById(R.id.color_image_view);
            imageView.setContentDescription(name);
            Drawable swatch = createSwatch(wallpaperColor, counter, color);
            imageView.setImageDrawable(swatch);
            // Keyed by color, so if two swatches share a color only the later view stays reachable
            // for redraws.
            gridMap.put(color, imageView);
            root.addView(main);
            main.setOnClickListener(new SwatchClickListener(color, wallpaperColor, scope, counter, dialog, h, swatchViews, gridMap));
            swatchViews.add(main);
        }

        // Set once after every item is in root, so each referenced id exists in the layout.
        flow.setReferencedIds(flowReferenceIds);
    }

    public static final Drawable createSwatch(int wallpaperColor, Ref.IntRef counter, int swatchColor) {
        // A swatch color of 0 is drawn with the wallpaper seed color, and it shows as selected
        // while the shared value is 0.
        int baseColor = swatchColor == 0 ? wallpaperColor : swatchColor;

        if (swatchColor == counter.element) {
            return new SelectedSwatchDrawable(baseColor);
        }
        return new SwatchDrawable(baseColor, 1f);
    }

    public static final void selectSwatch(
            int wallpaperColor,
            int swatchColor,
            CoroutineScope scope,
            Ref.IntRef counter,
            DialogBuilder dialog,
            ThemeColorPicker h,
            ArrayList<View> swatchViews,
            LinkedHashMap<Integer, ImageView> gridMap) {

        // Every registered item stops taking clicks while the selection is applied.
        for (View v : swatchViews) {
            v.setClickable(false);
        }

        int index = counter.element;
        Object obj;
        // Only a real change redraws; the shared value is updated first so createSwatch draws the
        // new color selected and the old one, kept in index, plain. Example: moving from red to
        // blue redraws blue selected, then red unselected.
        if (swatchColor != index) {
            counter.element = swatchColor;
            ImageView view2 = gridMap.get(counter.element);
            if (view2 != null) {
                Drawable drawable2 = ThemeColorPicker.createSwatch(wallpaperColor, counter, counter.element);
                view2.setImageDrawable(drawable2);
            }
            obj = gridMap.get(index);
            if (obj != null) {
                Drawable drawable = ThemeColorPicker.createSwatch(wallpaperColor, counter, index);
                ((ImageView) obj).setImageDrawable(drawable);
            }
        }

        // Runs even when the already selected swatch is tapped; the deferred action gets the
        // dialog, the picker and the shared selection.
        LaunchDefaults.launch$default(scope, null, null, new DeferredAction(dialog, h, counter, null, 29), 3, null);
    }
}
