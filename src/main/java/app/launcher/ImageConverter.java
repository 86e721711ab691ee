package app.launcher;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a loaded image into a drawable: its own drawable, or its bitmap wrapped for the resources'
 * density.
 */
public final class ImageConverter {
    private ImageConverter() {
    }

    public static Drawable toDrawable(LoadedImage image, Resources resources) {
        if (image.drawable != null) {
            return image.drawable;
        }
        return new BitmapDrawable(resources, image.bitmap);
    }
}
