/*
 * Shows a bitmap scaled to cover a padded, rounded crop window and lets the user pan and
 * pinch-zoom it. The shared state is `offset` and `scale`: gestures and `applyScale` change them,
 * and `updateMatrix` turns them plus the view and bitmap sizes into one matrix. That matrix goes
 * to both the bitmap shader and the backdrop renderer. `onDraw` then layers the backdrop, an
 * overlay colour, the bitmap and a border. `onTouchEvent` stops running animations on touch-down
 * and settles the offset on release.
 */
package dralalio.launcher.theming.wallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.launcher.SavedScrollState;
import app.launcher.WallpaperCropAnimator;
import app.launcher.MathUtils;
import app.launcher.LegacyBackdropRenderer;
import app.launcher.DateRangeUtil;
import app.launcher.LauncherGestureListener;
import app.launcher.PropertyAccessor;
import app.launcher.ColorResolver;
import app.launcher.ScaleListener;
import app.launcher.ErrorLogger;
import app.launcher.BackdropRenderer;
import app.launcher.InteractionStateListener;
import app.launcher.FeatureFlags;
import app.launcher.ShaderBackdropRenderer;
import app.launcher.FloatRange;
import app.launcher.CropViewCompanion;

import dralalio.launcher.R;
import kotlin.ranges.RangesKt;

public final class WallpaperCropView extends View {
    public static final CropViewCompanion Companion = new CropViewCompanion();
    /**
     * Chosen once per process: in decal mode the offset may pass the pan bounds and is settled
     * back after release, otherwise `updateMatrix` clamps it hard.
     */
    public static final boolean isDecalMode = FeatureFlags.supportsDecalTileMode;
    public static final FloatRange zoomRange = new FloatRange();
    public static final PropertyAccessor horizontalAxis = new PropertyAccessor(3);
    public static final PropertyAccessor verticalAxis = new PropertyAccessor(4);
    public float cornerRadius;
    public int backdropOverlayColor;
    public Bitmap bitmap;
    public boolean isAnimating;
    public boolean shouldDrawBackdrop;
    public final BackdropRenderer backdropRenderer;
    public final Paint backdropPaint;
    public final Paint bitmapPaint;
    public final Paint borderPaint;
    public final Matrix imageMatrix;
    public final RectF viewBounds;
    /**
     * Pan offset in view pixels from the centred position; it is subtracted in the matrix, so a
     * positive x reveals more of the bitmap's right side.
     */
    public final PointF offset;
    public final RectF panBounds;
    /**
     * Overscroll distance passed to `MathUtils.applyOverscroll` for each axis.
     */
    public final float overscroll;
    public float scale;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final WallpaperCropAnimator touchController;

    public WallpaperCropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        BackdropRenderer legacyBackdropRenderer;
        Paint paint;
        this.shouldDrawBackdrop = true;
        if (FeatureFlags.useShaderBackdrop) {
            legacyBackdropRenderer = new ShaderBackdropRenderer(context);
        } else {
            legacyBackdropRenderer = new LegacyBackdropRenderer(1);
        }
        this.backdropRenderer = legacyBackdropRenderer;
        // Flag 1 is `ANTI_ALIAS_FLAG`; -16777216 below is opaque black.
        paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        this.backdropPaint = paint;
        this.bitmapPaint = new Paint(1);
        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ErrorLogger.getDimension(context, R.dimen.material4));
        paint.setColor(ColorResolver.resolveColor(context, R.color.on_background_dark));
        this.borderPaint = paint;
        this.imageMatrix = new Matrix();
        this.viewBounds = new RectF();
        this.offset = new PointF();
        this.panBounds = new RectF();
        this.overscroll = ErrorLogger.getDimension(context, R.dimen.wallpaper_crop_view_max_overscroll_raw);
        this.scale = 1.0f;
        this.gestureDetector = new GestureDetector(context, new LauncherGestureListener(this, 1));
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        this.touchController = new WallpaperCropAnimator(this);
        // Type 2 is `LAYER_TYPE_HARDWARE`, so the view is drawn into its own hardware layer.
        setLayerType(2, null);
    }

    /**
     * Clamps the new zoom to `zoomRange`, then scales the offset by the same ratio so the same
     * bitmap point stays under the window centre. Example: scale 1 → 2 with offset (10, 0) gives
     * correction 2, and the offset becomes 10 + 10 × 1 = 20.
     */
    public static final void applyScale(WallpaperCropView view, float value, boolean useDecal) {
        float previousScale = view.scale;
        view.scale = ((Number) RangesKt.coerceIn(value, zoomRange)).floatValue();
        float correction = view.scale / previousScale;
        PointF offset = view.offset;
        offset.offset(offset.x * (correction - 1.0f), offset.y * (correction - 1.0f));
        view.updateMatrix(useDecal);
    }

    /**
     * Does nothing until `setBitmap` has installed a shader. Until `onSizeChanged` runs,
     * `viewBounds` is empty, `fitScale` comes out 0, and `onDraw` skips drawing.
     */
    public final void updateMatrix(boolean useDecal) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            Shader shader = this.bitmapPaint.getShader();
            if (shader == null) {
                return;
            }
            float viewWidth = this.viewBounds.width();
            float viewHeight = this.viewBounds.height();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Scale the bitmap so that it covers the whole view
            float fitScale;
            // Cross-multiplied aspect compare: a 2000×1000 bitmap in a 1000×1000 window is wider,
            // so it fits by height (fitScale 1) and overhangs horizontally.
            if (((float) bitmapWidth) * viewHeight > viewWidth * ((float) bitmapHeight)) {
                fitScale = viewHeight / ((float) bitmapHeight);
            } else {
                fitScale = viewWidth / ((float) bitmapWidth);
            }
            float totalScale = fitScale * this.scale;
            // Half the overhang on each axis bounds the pan. In the example, |2000 − 1000| / 2 =
            // 500, so x may range over [−500, 500] and y is fixed at 0.
            float halfExtraWidth = Math.abs((((float) bitmapWidth) * totalScale) - viewWidth) / ((float) 2);
            float halfExtraHeight = Math.abs((((float) bitmapHeight) * totalScale) - viewHeight) / ((float) 2);
            this.panBounds.set(-halfExtraWidth, -halfExtraHeight, halfExtraWidth, halfExtraHeight);
            PointF pointF = this.offset;
            // Outside decal mode the offset is clamped into the bounds and stored. In decal mode
            // the raw offset is kept so a drag can go past the edge and be settled later.
            if (!useDecal) {
                pointF.x = RangesKt.coerceIn(pointF.x, this.panBounds.left, this.panBounds.right);
                pointF.y = RangesKt.coerceIn(pointF.y, this.panBounds.top, this.panBounds.bottom);
            }
            Matrix matrix = this.imageMatrix;
            // Steps in order: move the bitmap centre to the origin, scale it, move it to the
            // window centre, then shift it by the negated offset.
            matrix.setTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
            matrix.postScale(totalScale, totalScale);
            matrix.postTranslate(this.viewBounds.centerX(), this.viewBounds.centerY());
            matrix.postTranslate(-MathUtils.applyOverscroll(pointF.x, this.panBounds.left, this.panBounds.right, this.overscroll), -MathUtils.applyOverscroll(pointF.y, this.panBounds.top, this.panBounds.bottom, this.overscroll));
            // The backdrop receives the same matrix as the shader, so both stay aligned.
            this.backdropRenderer.recordContent(bitmap, matrix);
            shader.setLocalMatrix(matrix);
            invalidate();
        }
    }

    public final void stopAnimating() {
        if (this.isAnimating) {
            this.isAnimating = false;
        }
    }

    public final int getBackdropOverlayColor() {
        return this.backdropOverlayColor;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final boolean getShouldDrawBackdrop() {
        return this.shouldDrawBackdrop;
    }

    public final void setBitmap(Bitmap bitmap) {
        Shader shader;
        this.bitmap = bitmap;
        // DECAL leaves pixels outside the bitmap transparent, while CLAMP stretches its edge
        // pixels.
        if (isDecalMode) {
            shader = new BitmapShader(bitmap, Shader.TileMode.DECAL, Shader.TileMode.DECAL);
        } else {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        this.bitmapPaint.setShader(shader);
        // Called at once so a bitmap set after layout appears without waiting for a resize.
        updateMatrix(isDecalMode);
    }

    public final void setCornerRadius(float value) {
        this.cornerRadius = value;
        invalidate();
    }

    public final void setShouldDrawBackdrop(boolean value) {
        this.shouldDrawBackdrop = value;
        invalidate();
    }

    public final void setBackdropOverlayColor(int color) {
        this.backdropOverlayColor = color;
        invalidate();
    }

    public final void setOnInteractionStateChangedListener(InteractionStateListener listener) {
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The backdrop is sized to the whole view, while the crop window below excludes padding.
        this.backdropRenderer.setNodeBounds(width, height);
        // Every fit and pan bound depends on the view size, so they are recomputed here; the crop
        // window is the view inside its padding, with the backdrop showing around it.
        this.viewBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        updateMatrix(isDecalMode);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        // Nothing is drawn until the view has a non-empty crop window and a bitmap.
        if (!this.viewBounds.isEmpty() && bitmap != null) {
            if (this.shouldDrawBackdrop) {
                this.backdropRenderer.drawBackdrop(canvas, bitmap, this.imageMatrix);
                // An opaque black rounded rectangle fills the window area over the backdrop,
                // behind any transparent bitmap pixels.
                canvas.drawRoundRect(this.viewBounds, this.cornerRadius, this.cornerRadius, this.backdropPaint);
            }
            // The overlay covers the whole canvas, but the bitmap drawn next hides it inside the
            // window wherever the bitmap is opaque.
            canvas.drawColor(this.backdropOverlayColor);
            canvas.drawRoundRect(this.viewBounds, this.cornerRadius, this.cornerRadius, this.bitmapPaint);
            canvas.drawRoundRect(this.viewBounds, this.cornerRadius, this.cornerRadius, this.borderPaint);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Only the pan offset and zoom are saved; the bitmap is not.
        return new SavedScrollState(super.onSaveInstanceState(), this.offset, this.scale);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        SavedScrollState parcelable = (SavedScrollState) state;
        super.onRestoreInstanceState(parcelable.superState);
        // The restored values reach the shader only on the next `updateMatrix` call.
        this.offset.set(parcelable.position);
        this.scale = parcelable.zoom;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // On ACTION_DOWN, any running fling or settle is halted: the controller's flag is
            // cleared, its posted callback removed, and both axis scrollers aborted.
            if (event.getAction() == 0) {
                this.touchController.animating = false;
                this.touchController.cropView.removeCallbacks(this.touchController);
                this.touchController.xScroller.scroller.abortAnimation();
                this.touchController.xScroller.settings.stopAnimating();
                this.touchController.yScroller.scroller.abortAnimation();
                this.touchController.yScroller.settings.stopAnimating();
            }
            // Both detectors see every event, but only the gesture detector's result counts toward
            // consuming it.
            boolean consume = this.gestureDetector.onTouchEvent(event);
            this.scaleDetector.onTouchEvent(event);
            int action = event.getAction();
            // Action 1 is UP and action 3 is CANCEL. The settle step runs only when the gesture
            // did not start its own animation.
            if ((action == 1 || action == 3) && !this.touchController.animating) {
                PointF offset = this.touchController.cropView.offset;
                if (isDecalMode) {
                    // Settle back into the pan bounds after release
                    boolean isXOutOfBounds = MathUtils.settleIntoBounds(this.touchController.xAnimator, offset.x, this.touchController.cropView.panBounds.left, this.touchController.cropView.panBounds.right);
                    boolean isYOutOfBounds = MathUtils.settleIntoBounds(this.touchController.yAnimator, offset.y, this.touchController.cropView.panBounds.top, this.touchController.cropView.panBounds.bottom);
                    // The animating flag is cleared only when neither axis reports a settle to
                    // run. Outside decal mode the offset was already clamped, so there is nothing
                    // to settle.
                    if (!isXOutOfBounds && !isYOutOfBounds) {
                        stopAnimating();
                    }
                } else {
                    stopAnimating();
                }
            }
            // An enabled view returns false only when neither the gesture detector nor the base
            // View consumed the event. A disabled view still returns true, swallowing touches.
            if (!(consume || super.onTouchEvent(event))) {
                return false;
            }
        }
        return true;
    }
}
