/*
 * Clips the image to a rounded rectangle: the constructor reads the corner radius once, installs
 * an outline provider that builds the outline from the view's current size, then turns on clipping
 * to that outline.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import app.launcher.DimenUtils;
import dralalio.launcher.R;

/** An image whose corners are clipped round (corner_radius_default), as a sheet shows its picture. */
public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = DimenUtils.getCornerRadius(context, R.dimen.corner_radius_default);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline only shapes the shadow, and the picture still draws square
        // corners.
        setClipToOutline(true);
    }
}
