/*
 * Draws a filled shape for an animated vector layer. It collects path contents from its siblings
 * and merges them into one Path under the parent matrix. It then paints that path with an animated
 * color and opacity, plus an optional color filter and blur. Its animations are registered on the
 * owning layer and report back through onValueChanged, which invalidates the drawable so the next
 * draw reads fresh values. addValueCallback lets callers replace the color, opacity, color-filter
 * or blur source at runtime.
 */
package app.launcher;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeFillContent implements DrawingContent, ContentHost, UsageSource2 {

    /**
     * Scratch path shared by getBounds and draw. Each one resets it first, because addPath
     * accumulates.
     */
    public final Path path = new Path();
    public final LayerPaint paint = new LayerPaint(1, 0);
    public final IntegerKeyframeAnimation colorAnimation;
    public final IntegerKeyframeAnimation opacityAnimation;
    public ValueCallbackAnimation colorFilterAnimation;
    public final boolean hidden;
    public final String name;
    /**
     * PathContent entries gathered by setContents, in sibling order.
     */
    public final ArrayList contents = new ArrayList();
    /**
     * Blur radius from the previous draw, so the mask filter is only touched when the animated
     * radius changes.
     */
    public float blurRadius = 0;
    public ValueAnimation blurAnimation;
    public final BaseLayer2 layer;
    public final LottieDrawable lottieDrawable;

    public ShapeFillContent(LottieDrawable lottieDrawable, BaseLayer2 layer, ShapeFillData data) {
        this.layer = layer;
        this.name = data.name;
        FillStyle opacity = data.opacity;
        FillStyle color = data.color;
        this.hidden = data.hidden;
        this.lottieDrawable = lottieDrawable;
        // Blur is wired up before the color check, so a blur animation exists even when the fill
        // has no color data.
        if (layer.getBlurEffect() != null) {
            blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurriness).createItemList();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
        // Without color data, neither the color nor the opacity animation is created, and the path
        // keeps its default fill type.
        if (color == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }
        path.setFillType(data.fillType);
        IntegerKeyframeAnimation colorAnim = (IntegerKeyframeAnimation) color.createAnimation();
        this.colorAnimation = colorAnim;
        colorAnim.addUpdateListener(this);
        layer.addAnimation(colorAnim);
        IntegerKeyframeAnimation opacityAnim = (IntegerKeyframeAnimation) opacity.createAnimation();
        this.opacityAnimation = opacityAnim;
        opacityAnim.addUpdateListener(this);
        layer.addAnimation(opacityAnim);
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only the second list is read. Of it, only PathContent entries are kept, and they are
        // appended to contents.
        for (int i = 0; i < list2.size(); i++) {
            Content tv = (Content) list2.get(i);
            if (tv instanceof PathContent) {
                contents.add((PathContent) tv);
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        // With exact set to false, computeBounds uses control-point bounds. The box is then
        // widened by one unit on every side, so a 10×10 path at the origin reports -1,-1 to 11,11.
        path.computeBounds(outBounds, false);
        outBounds.set(
            outBounds.left - 1.0f,
            outBounds.top - 1.0f,
            outBounds.right + 1.0f,
            outBounds.bottom + 1.0f
        );
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawingCanvasCallback shadowCallback) {
        if (hidden) {
            return;
        }
        // Color is read from the current keyframe at its progress, while opacity below goes
        // through getValue.
        int color = colorAnimation.getIntValue(
            colorAnimation.keyframes.currentKeyframe(), 
            colorAnimation.getKeyframeProgress()
        );
        // Opacity is stored on a 0–100 scale.
        float opacityValue = ((Integer) opacityAnimation.getValue()).intValue() / 100.0f;
        // Keeps the color's RGB bits and replaces the alpha byte. For example, parentAlpha 255
        // with opacity 50 gives (int)127.5 = 127, which ShapeUtils.clampAlpha clamps and which is
        // then shifted into bits 24–31.
        int colorWithAlpha = (ShapeUtils.clampAlpha((int) (parentAlpha * opacityValue)) << 24) | (color & 16777215);
        paint.setColor(colorWithAlpha);
        
        ValueCallbackAnimation filter = colorFilterAnimation;
        // Only applies once a color-filter callback has been installed through addValueCallback.
        if (filter != null) {
            paint.setColorFilter((ColorFilter) filter.getValue());
        }

        if (blurAnimation != null) {
            float radius = (Float) blurAnimation.getValue();
            // A zero radius removes any mask filter. An unchanged nonzero radius keeps the filter
            // already set on the paint.
            if (radius == 0f) {
                paint.setMaskFilter(null);
            } else if (radius != blurRadius) {
                BlurMaskFilter blurFilter;
                // The layer caches the last blur filter; it is rebuilt only when the radius changes
                if (layer.blurMaskFilterRadius == radius) {
                    blurFilter = layer.blurMaskFilter;
                } else {
                    // The filter's radius is half the animated value, so a blurriness of 10 yields
                    // a BlurMaskFilter radius of 5.
                    blurFilter = layer.blurMaskFilter = new BlurMaskFilter(radius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = radius;
                }
                paint.setMaskFilter(blurFilter);
            }
            blurRadius = radius;
        }
        if (shadowCallback != null) {
            // The shadow alpha uses only this fill's opacity, not the parent alpha: opacity 50
            // gives 127.
            shadowCallback.applyShadow((int) (opacityValue * 255), paint);
        } else {
            // The paint is reused across draws, so without this a shadow from an earlier draw
            // would persist.
            paint.clearShadowLayer();
        }
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onValueChanged() {
        // Every registered animation calls this when it changes, which schedules a redraw of the
        // whole drawable.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList list, KeyPath currentPartialKeyPath) {
        ShapeUtils.collectMatches(keyPath, depth, list, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(PropertyValueCallback callback, Object obj) {
        PointF pointF = LottieProperty.POINT;
        // Keys are compared by identity. Boxed Integers from -128 to 127 are cached, so a key
        // passed as Integer.valueOf(1) or an autoboxed 1 matches here.
        if (obj == Integer.valueOf(1)) {
            colorAnimation.setValueCallback(callback);
            return;
        }
        if (obj == Integer.valueOf(4)) {
            opacityAnimation.setValueCallback(callback);
            return;
        }
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        BaseLayer2 baseLayer2 = layer;
        // A new filter callback first removes the old animation from the layer so it stops driving
        // updates. A fresh animation is then registered.
        if (obj == colorFilter) {
            ValueCallbackAnimation cl = colorFilterAnimation;
            if (cl != null) {
                baseLayer2.removeAnimation(cl);
            }
            colorFilterAnimation = new ValueCallbackAnimation(callback, null);
            colorFilterAnimation.addUpdateListener(this);
            baseLayer2.addAnimation(colorFilterAnimation);
            return;
        } else {
            // Any key other than these four is ignored.
            if (obj != LottieProperty.BLUR_RADIUS) {
                return;
            }
            // An existing blur animation, whether from the layer's blur effect or an earlier call,
            // just takes the new callback. Otherwise a new one is created and registered, as for
            // the color filter.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback(callback);
                return;
            }
            blurAnimation = new ValueCallbackAnimation(callback, null);
            blurAnimation.addUpdateListener(this);
            baseLayer2.addAnimation(blurAnimation);
        }
    }
}
