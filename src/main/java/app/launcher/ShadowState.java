package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The state InsetIcons share: the wrapped drawable's size and constant state, the shadow's offset,
 * blur, colour and rotation, and the bitmap rendered from them.
 */
public final class ShadowState extends Drawable.ConstantState {
    public int intrinsicWidth;
    public int intrinsicHeight;
    public int changingConfigurations;
    public Drawable.ConstantState constantState;
    public int offsetX;
    public int offsetY;
    public int blurRadius;
    public int color;
    public float rotation;
    public Bitmap cachedBitmap;

    @Override
    public Drawable newDrawable() {
        return new InsetIcon(null, blurRadius, offsetX, offsetY, color, 1.0f, false, this);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
