package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * The crop view's backdrop where no render node is used: the wallpaper is drawn straight onto the
 * canvas with the crop view's matrix, unblurred (the view dims it with its overlay colour).
 */
public final class LegacyBackdropRenderer implements BackdropRenderer {
    public final Paint paint;

    /** The flags are the paint's (1 = anti-alias, as the crop view's other paints). */
    public LegacyBackdropRenderer(int paintFlags) {
        this.paint = new Paint(paintFlags);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void recordContent(Bitmap bitmap, Matrix matrix) {
        // Nothing is recorded: every draw uses the bitmap and matrix it is given.
    }

    @Override
    public void setNodeBounds(int width, int height) {
        // The canvas is the view's own, so its size needs no separate bounds.
    }

    @Override
    public void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
