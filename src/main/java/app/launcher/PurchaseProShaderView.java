/*
 * Fills the whole view with a shader whose uniforms, colors and tiled noise bitmap are set by
 * initShader, and whose size is updated on every layout. While attached, the view observes the
 * lifecycle found in its view tree and stops observing on detach. resume, pause and stop act only
 * on the animator field when one is set. onDraw paints the entire canvas with a paint that holds
 * the same shader object, so it draws with whatever uniforms were last set.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;

public final class PurchaseProShaderView extends View implements AnimationControl {
    public static final PurchaseProShaderCompanion Companion = new PurchaseProShaderCompanion();
    public ValueAnimator animator;
    /**
     * Receives the shader in the constructor, so later uniform and size changes on that shader
     * object are picked up by onDraw without resetting the paint.
     */
    public final Paint paint;
    /**
     * Lifecycle this view is registered with; it is set on attach and cleared on detach, so it is
     * null whenever the view is detached.
     */
    public LifecycleTracker renderer;
    public ShaderConfig config;
    public final ShaderProgram shader = new ShaderProgram();

    public PurchaseProShaderView(Context context) {
        super(context, null);
        Paint paint = new Paint();
        paint.setShader(this.shader);
        this.paint = paint;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void resume() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) valueAnimator.resume();
    }

    @Override
    public void pause() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) valueAnimator.pause();
    }

    @Override
    public void onFinish() {
    }

    /**
     * Returns null until initShader or setConfig has stored a config.
     */
    public final ShaderConfig getConfig() {
        ShaderConfig config = this.config;
        if (config != null) return config;
        return null;
    }

    public final void initShader() {
        // Density scales the pixelate uniform, so at density 2.0 the value passed is 0.8 * 2.0 =
        // 1.6.
        float f = getResources().getDisplayMetrics().density;
        float f2 = 0.8f * f;
        // The view's current size is read here, so it is zero if this runs before the first
        // layout.
        float width = getWidth();
        float height = getHeight();
        int resolveColor = ColorResolver.resolveColor(getContext(), R.color.purchase_pro_shader_highlight);
        int resolveColor2 = ColorResolver.resolveColor(getContext(), R.color.purchase_pro_background);
        int resolveColor3 = ColorResolver.resolveColor(getContext(), R.color.purchase_pro_shader_sparkles);

        ShaderConfig shaderConfig = new ShaderConfig(width, height, f, resolveColor, resolveColor2, resolveColor3);
        ShaderProgram shaderProgram = this.shader;
        shaderProgram.setFloatUniform("in_gridNum", 0.4f);
        shaderProgram.setColorUniform("in_color", resolveColor);
        shaderProgram.setColorUniform("in_backgroundColor", resolveColor2);
        shaderProgram.setColorUniform("in_backgroundColor2", resolveColor3);
        setConfig(shaderConfig);
        // Reads the blend mode from the config just stored, so setConfig must run before this
        // line.
        this.paint.setBlendMode(shaderConfig.blendMode);
        shaderProgram.setTime(0.0f);
        shaderProgram.setFloatUniform("in_pixelate", f2);
        Drawable drawable = getContext().getDrawable(R.drawable.sparkle_noise_perlin_noise);
        // The cast requires the noise resource to be a bitmap drawable and throws
        // ClassCastException otherwise.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // REPEAT tiling on both axes lets a small noise texture cover a view of any size.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bitmapShader.setFilterMode(2);
        shaderProgram.setInputShader("in_noise_bitmap", bitmapShader);
        shaderProgram.setFloatUniform("in_noise_bitmap_size", bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void stop() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) valueAnimator.removeAllUpdateListeners();
        // Once listeners and the reference are dropped, resume and pause do nothing until another
        // animator is assigned.
        this.animator = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleHost lifecycleOwner = ViewTreeLookup.findViewTreeLifecycleOwner(this);

        // Attaching to a view tree with no lifecycle owner fails here, not later when drawing.
        if (lifecycleOwner == null)
            throw new IllegalArgumentException("Required value was null.");

        LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.addObserver(this);
        this.renderer = lifecycle;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleTracker lifecycleRegistry = this.renderer;
        if (lifecycleRegistry != null) lifecycleRegistry.removeObserver(this);
        this.renderer = null;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Software canvases are skipped, so the view stays blank when hardware acceleration is
        // off.
        if (!canvas.isHardwareAccelerated()) return;
        canvas.drawPaint(this.paint);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // Right minus left and bottom minus top give the size, e.g. bounds 0 to 1080 by 0 to 600
        // pass 1080 by 600.
        this.shader.setSize(r - l, b - t);
        invalidate();
    }

    public final void setConfig(ShaderConfig config) {
        this.config = config;
    }
}
