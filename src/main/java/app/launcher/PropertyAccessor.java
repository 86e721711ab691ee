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
            case 3:
                ((WallpaperCropView) obj).offset.x = value;
                ((WallpaperCropView) obj).updateMatrix(WallpaperCropView.isDecalMode);
                return;
            default:
                ((WallpaperCropView) obj).offset.y = value;
                ((WallpaperCropView) obj).updateMatrix(WallpaperCropView.isDecalMode);
                return;
        }
    }

    @Override
    public final float getValue(Object obj) {
        switch (this.kind) {
            case 3:
                return ((WallpaperCropView) obj).offset.x;
            default:
                return ((WallpaperCropView) obj).offset.y;
        }
    }
}
