/*
 * Draws the shared BaseDrawable state as a rounded rectangle. The fill colour comes from tint, or
 * else backgroundTint, and the outline from strokeTint, each resolved against the current drawable
 * state. Colours are resolved again only after onStateChange marks the paints dirty, while alpha,
 * bounds and transforms are read from the state on every draw. The state is also the constant
 * state, so setAlpha writes to an object shared with any drawable built from it.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a BaseDrawable state: a rectangle with the state's corner radius, filled with its tint
 * (or background tint) and outlined with its stroke tint, at the state's alpha, offset and scale.
 * dirty and strokeDirty mark paints that must be set up again before the next draw.
 */
public class ShapeStateDrawable extends Drawable {
    public final BaseDrawable state;
    /**
     * Starts false and is set only by onStateChange; draw clears it once it has resolved the fill
     * colour.
     */
    public boolean dirty;
    public boolean strokeDirty;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShapeStateDrawable(BaseDrawable state) {
        this.state = state;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        int[] drawableState = getState();
        if (dirty) {
            android.content.res.ColorStateList fill = state.tint != null ? state.tint : state.backgroundTint;
            // With neither tint set, the fill colour is 0, fully transparent.
            fillPaint.setColor(fill != null ? fill.getColorForState(drawableState, fill.getDefaultColor()) : 0);
            dirty = false;
        }
        if (strokeDirty) {
            android.content.res.ColorStateList stroke = state.strokeTint;
            strokePaint.setColor(stroke != null ? stroke.getColorForState(drawableState, stroke.getDefaultColor()) : 0);
            strokeDirty = false;
        }
        // Alpha is set after the colours because Paint.setColor also replaces the paint's alpha;
        // in the other order state.alpha would be lost.
        fillPaint.setAlpha(state.alpha);
        strokePaint.setAlpha(state.alpha);
        // state.bounds, when set, takes the place of the drawable's own bounds.
        rect.set(state.bounds != null ? new RectF(state.bounds) : new RectF(getBounds()));
        canvas.save();
        // Translation comes first, then scale and rotation about the rectangle's centre, so the
        // shape grows or turns in place rather than around the canvas origin.
        canvas.translate(state.translateX, state.translateY);
        canvas.scale(state.scaleX, state.scaleY, rect.centerX(), rect.centerY());
        canvas.rotate(state.rotation, rect.centerX(), rect.centerY());
        // STROKE draws only the outline, FILL only the fill, and FILL_AND_STROKE both; the outline
        // also needs a strokeTint.
        if (state.style != Paint.Style.STROKE) {
            canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, fillPaint);
        }
        if (state.style != Paint.Style.FILL && state.strokeTint != null) {
            canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, strokePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isStateful() {
        // backgroundTint is not checked, so a fill that comes only from it does not make the
        // drawable stateful.
        return (state.tint != null && state.tint.isStateful()) || (state.strokeTint != null && state.strokeTint.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        dirty = true;
        strokeDirty = true;
        // Both paints are re-resolved on the next draw; the return value says whether the new
        // state can change what is drawn.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        // Writes to the shared state and invalidates only when the value actually changes.
        if (state.alpha != alpha) {
            state.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter is kept on the two paints only, not in the shared state.
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
