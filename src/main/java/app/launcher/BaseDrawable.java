/*
 * Holds the shared drawing state for shape drawables: the shape models, tints, transform, alpha,
 * bounds, flags and paint style. newDrawable turns this state into a ShapeStateDrawable. The copy
 * constructor duplicates a state field by field, but referenced objects such as shapes and tint
 * lists stay shared between the two states.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class BaseDrawable extends Drawable.ConstantState {
    public ShapeAppearanceModel shape;
    public GradientState gradient;
    public ShapeModel shapeModel;

    public float cornerRadius;

    public ColorStateList tint = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList strokeTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public float scaleX = 1.0f, scaleY = 1.0f;
    public int alpha = 255;
    public Rect bounds = null;

    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public int rotation = 0;
    public int elevation = 0;

    public int flags = 0;

    public Paint.Style style = Paint.Style.FILL_AND_STROKE;

    /**
     * Only the shape is set here; gradient stays null and every other field keeps its declared
     * default, such as alpha 255 and scale 1.
     */
    public BaseDrawable(ShapeAppearanceModel shape) {
        this.shape = shape;
        this.shapeModel = null;
    }

    public BaseDrawable(BaseDrawable state) {
        shape = state.shape;
        gradient = state.gradient;
        shapeModel = state.shapeModel;
        cornerRadius = state.cornerRadius;
        tint = state.tint;
        backgroundTint = state.backgroundTint;
        tintMode = state.tintMode;
        strokeTint = state.strokeTint;
        alpha = state.alpha;
        flags = state.flags;
        rotation = state.rotation;
        scaleX = state.scaleX;
        scaleY = state.scaleY;
        translateX = state.translateX;
        translateY = state.translateY;
        elevation = state.elevation;
        style = state.style;

        // Bounds is the one field copied into a new Rect, so changing it in the copy leaves the
        // source untouched; null bounds stay null.
        if (state.bounds != null) {
            bounds = new Rect(state.bounds);
        }
    }

    @Override
    public Drawable newDrawable() {
        // Both dirty flags are set on each new drawable before it is returned.
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.dirty = true;
        drawable.strokeDirty = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
