/*
 * ViewOutlineProvider whose kind decides how the outline is built from its target. Kind 0 asks the
 * Chip's ChipBackground for the outline. Kind 1 uses a RoundedView's own bounds and radius when
 * clipping applies, falling back to the background outline. Any other kind rounds the whole view
 * with a radius read from a HasCorners spec.
 */
package app.launcher;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ShapeOutlineProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                ChipBackground model = ((Chip) target).VI522N7QufMe98g0;

                if (model != null) {
                    model.getOutline(outline);
                } else {
                    // With no background, alpha 0 keeps the outline from casting a visible shadow.
                    outline.setAlpha(0.0F);
                }

                return;
            case 1:
                RoundedView x = (RoundedView) target;

                if (RoundedView.canClip(x) && x.getClipToOutline()) {

                    outline.setRoundRect(x.bounds, x.radius);
                    return;
                }

                // Without clipping, the outline follows the view's background drawable.
                ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                return;
            default:
                float radius = ((CornerSpec) ((HasCorners) target).spec.get()).radius;
                int width = view.getWidth();
                int height = view.getHeight();
                // For example, a 200 by 100 view with radius 16 gets Rect(0, 0, 200, 100) with
                // corners of 16.
                outline.setRoundRect(new Rect(0, 0, width, height), radius);
        }
    }
}
