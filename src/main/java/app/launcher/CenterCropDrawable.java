/*
 * Draws one bitmap scaled to cover the drawable's bounds and centred, so whatever overflows on one
 * axis is cropped. The scale-and-translate matrix is cached and rebuilt lazily in draw only while
 * matrixDirty is set. Both onBoundsChange and setBitmap set that flag, so a new size or a new
 * bitmap gets a fresh matrix on the next draw. Alpha and colour filter are forwarded to the shared
 * paint.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public class CenterCropDrawable extends Drawable {
    public static final EmptyMarker2 Companion = new EmptyMarker2();
    public final Paint paint = new Paint(3);
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public boolean matrixDirty = true;

    @Override
    public void draw(Canvas canvas) {
        // Read the field once into a local, so the null check and the drawing use the same bitmap.
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        if (this.matrixDirty) {
            int width = getBounds().width();
            int height = getBounds().height();
            int width2 = bitmap.getWidth();
            int height2 = bitmap.getHeight();
            float f;
            float f2;
            // Scale by the side that lets the bitmap cover the whole bounds
            if (width2 * height > width * height2) {
                f = height;
                f2 = height2;
            } else {
                f = width;
                f2 = width2;
            }
            // In the example above the scale is 100/100 = 1, and the same factor is applied to
            // both axes to keep the aspect ratio.
            float f5 = f / f2;
            this.matrix.setScale(f5, f5);
            // The offsets centre the scaled bitmap and are negative on the cropped axis. In the
            // example, x = (100 - 200*1) * 0.5 = -50 and y = 0.
            this.matrix.postTranslate((width - width2 * f5) * 0.5f, (height - height2 * f5) * 0.5f);
            this.matrixDirty = false;
        }
        canvas.drawBitmap(bitmap, this.matrix, this.paint);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        // Only marks the matrix stale; it is recomputed on the next draw with the new bounds.
        this.matrixDirty = true;
    }

    @Override
    public void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * Stores the bitmap, forces the matrix to be rebuilt for its dimensions, and asks for a
     * redraw. It returns Unit.INSTANCE so callers written for a Kotlin-style call get a completed
     * result.
     */
    public Object setBitmap(Bitmap bitmap, Object obj, boolean z, boolean z2, Continuation key) {
        this.bitmap = bitmap;
        this.matrixDirty = true;
        invalidateSelf();
        return Unit.INSTANCE;
    }
}
