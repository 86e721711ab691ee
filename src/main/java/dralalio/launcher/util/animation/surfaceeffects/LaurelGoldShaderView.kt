/*
 * Paints a runtime shader over the whole view, fed by two bitmaps decoded at the view's width.
 * After the first layout, a coroutine in the view tree's lifecycle scope decodes a mask and a
 * reflection bitmap off the main thread. It then binds them, with their sizes and two background
 * colours, as shader inputs and redraws. onLayout keeps the shader's size in step with the view
 * bounds on every layout, while the bitmaps are loaded only once. While attached, the view
 * registers itself on the lifecycle and resumes or pauses the animator if one is set.
 */
package dralalio.launcher.util.animation.surfaceeffects

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import common.LaurelGoldController
import common.LaurelGoldShader
import common.getColorCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills the view with the laurel gold runtime shader, fed by a mask bitmap and a
 * reflection bitmap sized to the view's width.
 */
class LaurelGoldShaderView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs), LaurelGoldController {

    @JvmField val shader = LaurelGoldShader()
    /**
     * The paint holds this same shader instance, so uniform changes show on the next draw without
     * rebuilding the paint.
     */
    private val paint: Paint = Paint().apply { shader = this@LaurelGoldShaderView.shader }
    private var animator: ValueAnimator? = null
    /**
     * This keeps the lifecycle the observer was added to, so detaching removes it from that same
     * object.
     */
    private var lc: Lifecycle? = null

    private fun updateShader() {
        // This throws if no lifecycle owner is found in the view tree, and the launched work is
        // tied to that owner's lifecycle.
        requireNotNull(findViewTreeLifecycleOwner()).lifecycleScope.launch {
            loadShaderInputs()
        }
    }

    private suspend fun loadShaderInputs() {
        // Width is read once on the main thread, so both bitmaps share it; a 600 px wide view
        // decodes both masks at 600.
        val size = width
        val bitmap =
            withContext(Dispatchers.Default) {
                loadLaurelBitmap(
                    resources,
                    size,
                    R.drawable.purchase_pro_laurel_mask
                )
            }
        val reflectionBitmap =
            withContext(Dispatchers.Default) {
                loadLaurelBitmap(
                    resources,
                    size,
                    R.drawable.purchase_pro_laurel_reflection_mask
                )
            }
        // CLAMP repeats edge pixels for samples outside the bitmap, and linear filtering smooths
        // scaled sampling.
        val bitmapShader =
            BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setFilterMode(BitmapShader.FILTER_MODE_LINEAR)
            }
        val reflectionBitmapShader =
            BitmapShader(reflectionBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setFilterMode(BitmapShader.FILTER_MODE_LINEAR)
            }
        shader.apply {
            setInputShader("in_bitmap", bitmapShader)
            // The size uniform comes from the decoded bitmap rather than the view width, because
            // loadLaurelBitmap determines the actual dimensions.
            setFloatUniform("in_bitmap_size", bitmap.width.toFloat(), bitmap.height.toFloat())
            setInputShader("in_bitmap_reflection", reflectionBitmapShader)
            setFloatUniform(
                "in_bitmap_reflection_size",
                reflectionBitmap.width.toFloat(),
                reflectionBitmap.height.toFloat(),
            )
            setColorUniform(
                "in_backgroundColor",
                context.getColorCompat(R.color.purchase_pro_laurel_dark)
            )
            setColorUniform(
                "in_backgroundColor2",
                context.getColorCompat(R.color.purchase_pro_laurel_light)
            )
        }
        // This runs back on the main thread after the two decodes, and triggers a redraw with the
        // new inputs.
        invalidate()
    }

    init {
        // doOnLayout fires once, so the bitmaps are not reloaded when the view is later resized.
        doOnLayout { updateShader() }
    }

    override fun resumeAnimation() {
        animator?.resume()
    }

    override fun pauseAnimation() {
        animator?.pause()
    }

    override fun onShow() {}

    override fun onHide() {}

    /**
     * Once the animator is dropped, later pause and resume calls do nothing.
     */
    override fun releaseAnimator() {
        animator?.removeAllUpdateListeners()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val observer = requireNotNull(findViewTreeLifecycleOwner()).lifecycle
        observer.addObserver(this)
        lc = observer
        val animator = animator
        if (animator != null) {
            animator.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lc?.removeObserver(this)
        val animator = animator
        if (animator != null) {
            animator.pause()
        }
        lc = null
    }

    override fun onDraw(canvas: Canvas) {
        // Runtime shaders render only on hardware-accelerated canvases, so a software canvas draws
        // nothing.
        if (!canvas.isHardwareAccelerated) return
        canvas.drawPaint(paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For bounds from 0 to 600 by 0 to 200, the shader is sized 600 by 200.
        shader.setSize(right - left, bottom - top)
        invalidate()
    }

    companion object
}
