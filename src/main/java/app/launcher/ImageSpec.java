package app.launcher;

import android.view.View;
import android.widget.ImageView;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds dialog_content_large_image: shows the given drawable in the dialog's large image view.
 * kind is the binder kind the caller passes (1: the large image).
 */
public final class ImageSpec implements Function2<Object, Object, Object> {
    public final int imageRes;
    public final int kind;

    public ImageSpec(int imageRes, int kind) {
        this.imageRes = imageRes;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        ((ImageView) ((View) view).findViewById(R.id.large_image_view)).setImageResource(this.imageRes);
        return Unit.INSTANCE;
    }
}
