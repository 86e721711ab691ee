/*
 * A float property accessor whose target depends on kind. Kind 0 is a View's elevation, kind 1 a
 * MaterialButton value read and written through two static MaterialButton helpers, and kind 2 a
 * RubberBandLayout's overscroll. The object passed in must match the kind's type.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.ui.RubberBandLayout;

import com.google.android.material.button.MaterialButton;

/** The kinds of PropertyAccessor that nothing constructs (WallpaperCropView builds kinds 3 and 4). */
public final class PropertyAccessorOrphans extends DialogSections {
    public final int kind;

    public PropertyAccessorOrphans(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final void setValue(Object obj, float value) {
        // Any kind other than 0, 1 or 2 is ignored here, while getValue throws for it.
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
        }
        throw new IllegalArgumentException("Unknown kind " + this.kind);
    }
}
