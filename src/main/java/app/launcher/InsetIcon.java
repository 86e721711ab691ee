/*
 * Draws a wrapped drawable, optionally with a blurred, tinted and offset shadow beneath it, into a
 * bitmap cached in a ShadowState, then stretches that bitmap over its bounds. The constructor
 * copies the source's intrinsic size and constant state into the state and drops the cached bitmap
 * whenever the shadow parameters change. draw builds the bitmap lazily on first use.
 * getConstantState hands out the same state, so drawables sharing it also share the cached bitmap.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class InsetIcon extends Drawable {
    public static final ShadowDrawables Companion = new ShadowDrawables();
    public final boolean safeMode;
    public final ShadowState state;
    public final Paint paint;

    public InsetIcon(Drawable drawable, int blurRadius, int offsetX, int offsetY, int color, float alphaScale, boolean safeMode, ShadowState state) {
        this.safeMode = safeMode;
        this.state = state;
        this.paint = new Paint(3);
        if (drawable != null) {
            this.state.intrinsicHeight = drawable.getIntrinsicHeight();
            this.state.intrinsicWidth = drawable.getIntrinsicWidth();
            this.state.changingConfigurations = drawable.getChangingConfigurations();
            this.state.constantState = drawable.getConstantState();
        }
        // With alphaScale 1.0 the colour is used as is; otherwise its alpha is scaled, so alpha
        // 200 with alphaScale 0.5 becomes 100.
        int effectiveColor = alphaScale == 1.0f ? color : ColorMath.withAlpha(color, (int) (Color.alpha(color) * alphaScale));
        // Any change in offset, blur or colour clears cachedBitmap so the next draw rebuilds it
        // with the new values.
        if (this.state.offsetX != offsetX || this.state.offsetY != offsetY || this.state.blurRadius != blurRadius || this.state.color != color) {
            this.state.offsetX = offsetX;
            this.state.offsetY = offsetY;
            this.state.blurRadius = blurRadius;
            this.state.color = effectiveColor;
            this.state.cachedBitmap = null;
        }
    }

    public InsetIcon(Drawable drawable, int blurRadius, int offsetX, int offsetY, int color, float alphaScale, boolean safeMode) {
        this(drawable, blurRadius, offsetX, offsetY, color, alphaScale, safeMode, new ShadowState());
    }

    /**
     * Delegates with alphaScale 1.0 and safeMode false.
     */
    public InsetIcon(Drawable drawable, int blurRadius, int offsetX, int offsetY, int color, int scale) {
        this(drawable, blurRadius, offsetX, offsetY, color, 1.0f, false);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        // Empty bounds draw nothing and build no bitmap.
        if (!bounds.isEmpty()) {
            Bitmap bitmap = this.state.cachedBitmap;
            if (bitmap == null) {
                int i = this.state.intrinsicWidth;
                int i2 = this.state.intrinsicHeight;
                // The bitmap matches the intrinsic size; Bitmap.createBitmap throws if either
                // dimension is zero or negative.
                bitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap);
                int save = canvas2.save();
                try {
                    float rotation = this.state.rotation;
                    // A shadow is drawn only when the blur radius is positive and the shadow
                    // colour is not fully transparent.
                    boolean bl = this.state.blurRadius > 0 && Color.alpha(this.state.color) > 0;
                    // Without a shadow, the canvas is rotated before the single draw. With a
                    // shadow, the first draw is unrotated and serves only to produce the alpha
                    // mask.
                    if (!bl) {
                        canvas2.rotate(this.state.rotation, i / 2, i2 / 2);
                    }
                    Drawable drawable = this.state.constantState.newDrawable().mutate();
                    drawable.setBounds(0, 0, this.state.intrinsicWidth, this.state.intrinsicHeight);
                    drawable.draw(canvas2);
                    if (bl) {
                        Paint paint = new Paint(3);
                        paint.setMaskFilter(new BlurMaskFilter((float) this.state.blurRadius, BlurMaskFilter.Blur.NORMAL));
                        int[] arrn = new int[2];
                        // extractAlpha blurs the drawn pixels into a mask and writes into arrn the
                        // mask's position relative to the bitmap, since the blur spreads past the
                        // original edges.
                        Bitmap bitmap2 = bitmap.extractAlpha(paint, arrn);
                        paint.setMaskFilter(null);
                        paint.setColor(this.state.color);
                        // Clears the first draw so that the shadow and then the drawable are
                        // painted fresh on the rotated canvas.
                        bitmap.eraseColor(0);
                        canvas2.rotate(this.state.rotation, i / 2, i2 / 2);
                        // The offset is rotated against the canvas rotation so the shadow keeps
                        // its on-screen direction; at 90 degrees an offset of (0, 4) becomes (4,
                        // 0), which the rotated canvas maps back to (0, 4).
                        float rotationRadians = (float) (rotation * 3.141592653589793 / 180);
                        float offsetX = (float) (this.state.offsetX * Math.cos(rotationRadians) + this.state.offsetY * Math.sin(rotationRadians));
                        float offsetY = (float) (this.state.offsetY * Math.cos(rotationRadians) - this.state.offsetX * Math.sin(rotationRadians));
                        canvas2.drawBitmap(bitmap2, arrn[0] + offsetX, arrn[1] + offsetY, paint);
                        drawable.draw(canvas2);
                    }
                    // Only when caching is enabled and safeMode is set is the bitmap replaced by
                    // an immutable copy in the config from CodePointHelper.bitmapConfig().
                    if (FeatureFlags.cacheBitmaps) {
                        if (this.safeMode) {
                            bitmap = bitmap.copy(CodePointHelper.bitmapConfig(), false);
                        }
                    }
                    // Stored in the shared state, so later draws reuse it until a constructor call
                    // changes the shadow parameters.
                    this.state.cachedBitmap = bitmap;
                } finally {
                    // Undoes the rotation even if drawing throws.
                    canvas2.restoreToCount(save);
                }
            }
            try {
                // Scales the cached bitmap to fill the bounds, using the paint that carries this
                // drawable's alpha and colour filter.
                canvas.drawBitmap(bitmap, null, bounds, this.paint);
            } catch (Exception exception) {
                // In safe mode, drawing failures are logged and swallowed; otherwise they
                // propagate.
                if (!this.safeMode) {
                    throw exception;
                }
                ErrorLogger.log(exception);
            }
        }
    }

    @Override
    public ConstantState getConstantState() {
        return this.state;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.state.intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.state.intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the icon and shadow may have transparent pixels.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter apply only to the final blit, not to the cached bitmap, so no
        // rebuild is needed.
        this.paint.setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }


    @Override
    public boolean canApplyTheme() {
        this.state.getClass();
        return true;
    }

}
