package app.launcher;

import android.graphics.Bitmap;

/**
 * A bitmap a draw action rendered into.
 */
public final class BitmapResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
