package app.launcher;

import android.view.View;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import dralalio.launcher.ui.RubberBandLayout;

import com.google.android.material.button.MaterialButton;

public final class PropertyAccessor extends DialogSections {
    public final int kind;

    public PropertyAccessor(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final void setValue(Object obj, float value) {
        switch (this.kind) {
            case 0:
                ((View) obj).setElevation(value);
                return;
            case 1:
                MaterialButton.IgDbonICBy5BeiDNUkTtSISgY1((MaterialButton) obj, value);
                return;
            case 2:
                ((RubberBandLayout) obj).setOverscroll(value);
                ((RubberBandLayout) obj).invalidate();
                return;
            case 3:
                ((WallpaperCropView) obj).offset.x = value;
                ((WallpaperCropView) obj).applyOffset(WallpaperCropView.OFFSET_MODE);
                return;
            default:
                ((WallpaperCropView) obj).offset.y = value;
                ((WallpaperCropView) obj).applyOffset(WallpaperCropView.OFFSET_MODE);
                return;
        }
    }

    @Override
    public final float getValue(Object obj) {
        switch (this.kind) {
            case 0:
                return ((View) obj).getElevation();
            case 1:
                return MaterialButton.Gwhvf7KG1kn2sYK1BuXbdAOO2sR5((MaterialButton) obj);
            case 2:
                return ((RubberBandLayout) obj).getOverscroll();
            case 3:
                return ((WallpaperCropView) obj).offset.x;
            default:
                return ((WallpaperCropView) obj).offset.y;
        }
    }
}
