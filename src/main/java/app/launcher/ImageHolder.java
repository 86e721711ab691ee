package app.launcher;

import android.content.Context;
import android.widget.ImageView;

/**
 * The view a loaded image is shown in and the context it is themed with: the image-load
 * callback (ComponentHolder.showImage) tints the image for the wallpaper and sets it here.
 */
public final class ImageHolder {
    public final Context context;
    public final ImageView signatureImage;

    public ImageHolder(Context context, ImageView signatureImage) {
        this.context = context;
        this.signatureImage = signatureImage;
    }
}
