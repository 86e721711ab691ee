/*
 * Builds and restyles the layered background of a MaterialButton. updateBackground creates three
 * MaterialShapeDrawables from shapeAppearanceModel plus the optional shapeAppearance and
 * shapeMeasure. A surface-stroke shape and the main tinted shape are stacked and inset, and a
 * white outline shape becomes the ripple mask. getShapeDrawable reaches back into that structure,
 * so updateShapeAppearance and updateInnerColors only act after updateBackground has installed the
 * ripple; before that they find null and change nothing. The public fields are shared state, read
 * again on every rebuild or restyle.
 */
package app.launcher;

import com.google.android.material.shape.Shapeable;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.color.MaterialColors;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleUtils;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public ShapeAppearance shapeAppearance;
    public ShapeMeasure shapeMeasure;
    public TaskRouter shapeAppearanceOverlay;
    public DrawableState shapeAppearanceModel;
    public ColorStateList strokeColor;
    public MaterialShapeDrawable outlineDrawable;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    /**
     * Used as the stroke width of both shape layers, not as a radius.
     */
    public int cornerRadius = 0;
    public int insetLeft = 0;
    public int insetRight = 0;
    /**
     * Current top and bottom insets of the InsetDrawable, and the amount already added to the
     * button's padding.
     */
    public int currentTopInset = 0;
    public int currentBottomInset = 0;
    /**
     * Applied to the main shape each time the background is rebuilt.
     */
    public int rippleAlpha;
    /**
     * When true the surface layer's stroke uses the theme's colorSurface; otherwise it is
     * transparent.
     */
    public boolean useColorSurface = false;
    public boolean shouldUseInsets;
    /**
     * While false, updatePadding rebuilds the whole background, and so does updateShapeAppearance
     * below API 23.
     */
    public boolean insetsReady = false;
    public boolean isAnimating = false;
    public boolean isShadowEnabled = true;
    public int cornerOffset;

    public MaterialButtonHelper(MaterialButton materialButton, DrawableState shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Returns null until updateBackground has set rippleDrawable. forCompat true gives the surface
     * layer (index 0); false gives the main tinted layer (index 1).
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean forCompat) {
        LayerDrawable ld = this.rippleDrawable;
        if (ld == null || ld.getNumberOfLayers() <= 0) {
            return null;
        }
        // The ripple's first layer is an inset around a two-layer list: the surface shape, then the main shape.
        InsetDrawable id = (InsetDrawable) this.rippleDrawable.getDrawable(0);
        LayerDrawable innerLd = (LayerDrawable) id.getDrawable();
        return (MaterialShapeDrawable) innerLd.getDrawable(!forCompat ? 1 : 0);
    }

    /**
     * Shifts padding by the change in insets only. Example: top padding 20, old top inset 4, new
     * top inset 6 gives 20 + 6 - 4 = 22.
     */
    public final void updatePadding(int topInset, int bottomInset) {
        MaterialButton btn = this.button;
        int start = btn.getPaddingStart();
        int top = btn.getPaddingTop();
        int end = btn.getPaddingEnd();
        int bottom = btn.getPaddingBottom();
        int oldTop = this.currentTopInset;
        int oldBottom = this.currentBottomInset;
        // Stored before the rebuild because updateBackground reads these fields for the
        // InsetDrawable.
        this.currentBottomInset = bottomInset;
        this.currentTopInset = topInset;
        // When insetsReady is true, the existing InsetDrawable keeps its old insets.
        if (!this.insetsReady) {
            updateBackground();
        }
        btn.setPaddingRelative(
                start,
                top + topInset - oldTop,
                end,
                bottom + bottomInset - oldBottom);
    }

    public final void updateShapeAppearance() {
        // Below API 23, before the insets are ready, the background is rebuilt rather than
        // restyled. Padding is captured first and restored afterwards, so the new background
        // leaves it unchanged.
        if (Build.VERSION.SDK_INT < 23 && !this.insetsReady) {
            MaterialButton btn = this.button;
            int start = btn.getPaddingStart();
            int top = btn.getPaddingTop();
            int end = btn.getPaddingEnd();
            int bottom = btn.getPaddingBottom();
            this.updateBackground();
            btn.setPaddingRelative(start, top, end, bottom);
            return;
        }

        // For each shape, shapeAppearance takes precedence over the plain model, and shapeMeasure
        // is applied on top.
        MaterialShapeDrawable drawable1 = this.getShapeDrawable(false);
        if (drawable1 != null) {
            if (this.shapeAppearance != null) {
                drawable1.applyShapeAppearance(this.shapeAppearance);
            } else {
                drawable1.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.shapeMeasure != null) {
                drawable1.applyShapeMeasure(this.shapeMeasure);
            }
        }

        MaterialShapeDrawable drawable2 = this.getShapeDrawable(true);
        if (drawable2 != null) {
            if (this.shapeAppearance != null) {
                drawable2.applyShapeAppearance(this.shapeAppearance);
            } else {
                drawable2.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.shapeMeasure != null) {
                drawable2.applyShapeMeasure(this.shapeMeasure);
            }
        }

        // A ripple built by updateBackground has two layers, content and mask, so this picks the
        // outline mask at index 1. Index 2 is used only when a third layer exists.
        Shapeable shape;
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                shape = (Shapeable) this.rippleDrawable.getDrawable(2);
            } else {
                shape = (Shapeable) this.rippleDrawable.getDrawable(1);
            }
        } else {
            shape = null;
        }
        if (shape != null) {
            // The model is always set; the appearance and measure are added only when the mask is
            // a MaterialShapeDrawable.
            shape.setShapeAppearanceModel(this.shapeAppearanceModel);
            if (shape instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) shape;
                if (this.shapeAppearance != null) {
                    shapeDrawable.applyShapeAppearance(this.shapeAppearance);
                }
                if (this.shapeMeasure != null) {
                    shapeDrawable.applyShapeMeasure(this.shapeMeasure);
                }
            }
        }
    }

    /**
     * Rebuilds every layer from the current fields and replaces the button's background. Call it
     * again after changing tints, stroke, shape or insets when no restyle path covers them.
     */
    public final void updateBackground() {
        int borderColor;
        MaterialShapeDrawable center = new MaterialShapeDrawable(this.shapeAppearanceModel);

        ShapeAppearance appearance = this.shapeAppearance;
        if (appearance != null) {
            center.applyShapeAppearance(appearance);
        }
        ShapeMeasure measure = this.shapeMeasure;
        if (measure != null) {
            center.applyShapeMeasure(measure);
        }
        TaskRouter overlay = this.shapeAppearanceOverlay;
        if (overlay != null) {
            center.overlay = overlay;
        }

        MaterialButton btn = this.button;
        center.applyContext(btn.getContext());
        center.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            center.setTintMode(mode);
        }

        float cr = this.cornerRadius;
        ColorStateList strokeColor = this.strokeColor;
        // Written straight into the drawable state, so invalidateSelf is needed to redraw.
        center.state.strokeWidth = cr;
        center.invalidateSelf();
        center.setStrokeColor(strokeColor);

        MaterialShapeDrawable inner = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearance innerAppearance = this.shapeAppearance;
        if (innerAppearance != null) {
            inner.applyShapeAppearance(innerAppearance);
        }
        ShapeMeasure innerMeasure = this.shapeMeasure;
        if (innerMeasure != null) {
            inner.applyShapeMeasure(innerMeasure);
        }

        // A transparent fill leaves only this layer's stroke visible.
        inner.setTint(0);

        float funcResult = this.cornerRadius;
        if (this.useColorSurface) {
            borderColor = MaterialColors.getColor(btn, R.attr.colorSurface);
        } else {
            borderColor = 0;
        }
        inner.state.strokeWidth = funcResult;
        inner.invalidateSelf();
        inner.setStrokeColor(ColorStateList.valueOf(borderColor));

        this.outlineDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearance outlineAppearance = this.shapeAppearance;
        if (outlineAppearance != null) {
            this.outlineDrawable.applyShapeAppearance(outlineAppearance);
        }
        ShapeMeasure outlineMeasure = this.shapeMeasure;
        if (outlineMeasure != null) {
            this.outlineDrawable.applyShapeMeasure(outlineMeasure);
        }
        // The outline acts as the ripple mask, so it is filled opaque white.
        this.outlineDrawable.setTint(-1);

        // Order matters: the main shape must be at index 1 so that getShapeDrawable(false) finds
        // it and draws it above the surface stroke.
        Drawable[] outerLayers = {inner, center};
        LayerDrawable outerLayer = new LayerDrawable(outerLayers);
        LayerDrawable outerLayerx = outerLayer;
        InsetDrawable insetDrawable = new InsetDrawable(outerLayerx, this.insetLeft, this.currentTopInset, this.insetRight, this.currentBottomInset);
        Drawable rippleContent = this.outlineDrawable;

        RippleDrawable ripple =
                new RippleDrawable(
                        RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), insetDrawable, rippleContent);
        // The field is set before getShapeDrawable, which reads it.
        this.rippleDrawable = ripple;
        btn.setInternalBackground(ripple);

        MaterialShapeDrawable centerDrawable = this.getShapeDrawable(false);
        if (centerDrawable != null) {
            // Ripple alpha and drawable state go to the main shape only after it is installed.
            centerDrawable.applyRippleAlpha(this.rippleAlpha);
            centerDrawable.setState(btn.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors without rebuilding. The surface layer is updated only when
     * the main layer exists, and nothing happens before updateBackground.
     */
    public final void updateInnerColors() {
        int startColor;
        MaterialShapeDrawable innerDrawable = this.getShapeDrawable(false);
        MaterialShapeDrawable outerDrawable = this.getShapeDrawable(true);

        if (innerDrawable != null) {
            float cornerRadius = this.cornerRadius;
            ColorStateList strokeColor = this.strokeColor;
            innerDrawable.state.strokeWidth = cornerRadius;
            innerDrawable.invalidateSelf();
            innerDrawable.setStrokeColor(strokeColor);

            if (outerDrawable != null) {
                float cornerRadius2 = this.cornerRadius;
                if (this.useColorSurface) {
                    startColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
                } else {
                    startColor = 0;
                }
                outerDrawable.state.strokeWidth = cornerRadius2;
                outerDrawable.invalidateSelf();
                outerDrawable.setStrokeColor(ColorStateList.valueOf(startColor));
            }
        }
    }

}
