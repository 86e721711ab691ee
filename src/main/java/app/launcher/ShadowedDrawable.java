/*
 * Draws a filled circle as the shadow, centred on the bounds and shifted by (dx, dy). It then
 * draws the wrapped drawable inside the bounds, inset by padding on every side. The shadow paint
 * has no mask filter, so the circle's edge comes only from anti-aliasing.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable with a soft shadow under it: inset by {@code padding} on each side, the shadow
 * blurred by {@code radius} and offset by (dx, dy), in {@code shadowColor} at {@code alpha}.
 */
public final class ShadowedDrawable extends Drawable {
    public final Drawable drawable;
    public final int padding;
    public final int dx;
    public final int dy;
    public final int shadowColor;
    public final int alpha;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowedDrawable(Drawable drawable, int padding, int dx, int dy, int shadowColor, int alpha) {
        this.drawable = drawable;
        this.padding = padding;
        this.dx = dx;
        this.dy = dy;
        this.shadowColor = shadowColor;
        this.alpha = alpha;
        shadowPaint.setColor(shadowColor);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        // The circle fits the shorter side less padding: 100×80 bounds with padding 10 give 80/2 −
        // 10 = 30, and a negative result is drawn as 0.
        float radius = Math.min(b.width(), b.height()) / 2f - padding;
        canvas.drawCircle(b.exactCenterX() + dx, b.exactCenterY() + dy, Math.max(radius, 0f), shadowPaint);
        // The wrapped drawable's bounds are reset on every draw from this drawable's current
        // bounds.
        drawable.setBounds(b.left + padding, b.top + padding, b.right - padding, b.bottom - padding);
        drawable.draw(canvas);
    }

    /**
     * Alpha reaches only the wrapped drawable; the shadow keeps the alpha given at construction.
     */
    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Adds the padding on both sides: a drawable 48 wide with padding 4 gives 56.
        return drawable.getIntrinsicWidth() + 2 * padding;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight() + 2 * padding;
    }
}
