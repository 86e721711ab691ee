package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Draws the backdrop of the wallpaper crop view: the whole wallpaper behind the crop window,
 * placed by the crop view's image matrix.
 */
public interface BackdropRenderer {
    /** The bitmap or its matrix changed; the next draw shows them. */
    void recordContent(Bitmap bitmap, Matrix matrix);

    /** The view's size changed. */
    void setNodeBounds(int width, int height);

    void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix);
}
