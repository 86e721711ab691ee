/*
 * Makes the shadow once per bounds. draw renders the drawable into an offscreen bitmap and keeps
 * only its alpha channel. It draws that mask with a paint whose colour, alpha and blur filter make
 * the shadow, then draws the drawable on top. onBoundsChange drops the mask, so the next draw
 * rebuilds it at the new size.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a drawable over its own shadow: the drawable's shape, blurred by blurRadius, in
 * shadowColor at shadowAlpha (0-255), moved by dx, dy.
 */
public final class ShadowDrawable extends Drawable {
    private final Drawable drawable;
    private final int dx;
    private final int dy;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Alpha-only mask of the drawable at the current size; null until the first draw after each
     * bounds change.
     */
    private Bitmap shadow;

    public ShadowDrawable(Drawable drawable, int blurRadius, int dx, int dy, int shadowColor, int shadowAlpha) {
        this.drawable = drawable;
        this.dx = dx;
        this.dy = dy;
        shadowPaint.setColor(shadowColor);
        shadowPaint.setAlpha(shadowAlpha);
        // A radius of zero or less sets no mask filter, so the shadow keeps hard edges.
        if (blurRadius > 0) {
            shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
        shadow = null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds would mean a zero-size bitmap, which Bitmap.createBitmap rejects.
        if (bounds.isEmpty()) {
            return;
        }
        if (shadow == null) {
            Bitmap shape = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas shapeCanvas = new Canvas(shape);
            // Moves the bounds to the bitmap's origin: bounds (10, 20, 110, 70) give a 100×50
            // bitmap with the shape drawn from 0,0.
            shapeCanvas.translate(-bounds.left, -bounds.top);
            drawable.draw(shapeCanvas);
            shadow = shape.extractAlpha();
            // The full-colour bitmap is freed at once; only the mask is kept.
            shape.recycle();
        }
        // An alpha-only bitmap is painted in the paint's colour, so the mask shows in shadowColor.
        // With the bounds above, dx 4 and dy 6 place it at (14, 26).
        canvas.drawBitmap(shadow, bounds.left + dx, bounds.top + dy, shadowPaint);
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * Only the drawable's alpha changes; the shadow keeps shadowAlpha.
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
}
