package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * An image an image load delivered: either a drawable or a bitmap.
 */
public final class LoadedImage {
    public final Drawable drawable;
    public final Bitmap bitmap;

    public LoadedImage(Drawable drawable) {
        this.drawable = drawable;
        this.bitmap = null;
    }

    public LoadedImage(Bitmap bitmap) {
        this.drawable = null;
        this.bitmap = bitmap;
    }
}
