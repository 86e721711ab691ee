/*
 * Fits a shape path drawn in a 100 x 100 box to the drawable's bounds and fills it with one paint.
 * onBoundsChange rebuilds the scaled copy and the centre on each bounds change, and draw only
 * fills that cached path, so nothing shows before bounds are set.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A badge background: the icon shape (a path in the 100 x 100 box) filled with one colour and
 * scaled to the bounds. Subclasses draw on top of it around centerX and centerY.
 */
public class BaseBadge extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path shape;
    public final Path scaledShape = new Path();
    public final Matrix matrix = new Matrix();
    public float centerX;
    public float centerY;

    public BaseBadge(int fillColor, Path shape) {
        this.shape = shape;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(scaledShape, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        centerX = bounds.exactCenterX();
        centerY = bounds.exactCenterY();
        // Scale first, then translate, so the offset itself is not scaled: for bounds (10, 20, 60,
        // 70) the shape's point (100, 100) becomes (50, 50) and then (60, 70).
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
        matrix.postTranslate(bounds.left, bounds.top);
        shape.transform(matrix, scaledShape);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The filled path need not cover the whole bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
