package core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.BreakerStatus
import app.launcher.ProOpenSource
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import kotlin.math.abs
import kotlin.math.min
import org.koin.java.KoinJavaComponent

/**
 * Snaps the gallery one page at a time, with a haptic tick each time a fling lands on another
 * page than the one shown.
 */
class ThemeSnapHelper(private val activity: ThemesActivity) : PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (target != RecyclerView.NO_POSITION && target != activity.selectedPosition) {
            activity.recyclerView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
        return target
    }
}

/**
 * Follows the gallery's scrolling: pages shrink by up to 12% away from the centre, and when
 * another page is snapped the apply button says whether that theme can be applied or needs Pro,
 * the tap zones and background tint follow it.
 */
class ThemeScrollListener(private val activity: ThemesActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val centerX = recyclerView.width / 2f
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val distance = min(1f, abs(centerX - childCenter) / (centerX + child.width / 2f))
            val scale = 1f - activity.interpolator.getInterpolation(distance) * 0.12f
            child.scaleX = scale
            child.scaleY = scale
        }
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = activity.snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position == activity.selectedPosition || position >= activity.adapter.items.size) {
            return
        }
        activity.selectedPosition = position
        activity.clickZones.currentPage = position
        val button = activity.applyButton
        if (activity.adapter.items[position].isUnlocked) {
            button.setText(R.string.theme_button_apply)
            button.setIconResource(R.drawable.ic_ip_act_done)
        } else {
            // The Pro status's way to Pro from the themes: its free trial while the store offers one, else "Unlock with Pro".
            button.text = KoinJavaComponent.get<BreakerStatus>(BreakerStatus::class.java).updateState(ProOpenSource.THEMES, false).title
            button.setIconResource(R.drawable.ic_ip_act_niagara_pro)
        }
        if (button.isAutoShowEnabled) {
            button.show()
        }
        activity.backgroundTintView.background?.invalidateSelf()
    }
}

/** The gallery's background: the snapped theme's accent colour, faintly. */
class BackgroundTintDrawable(private val activity: ThemesActivity) : Drawable() {
    override fun draw(canvas: Canvas) {
        val items = activity.adapter.items
        val position = activity.selectedPosition
        if (position < 0 || position >= items.size) {
            return
        }
        canvas.drawColor(ColorUtils.setAlphaComponent(items[position].accentColor, 0x33))
    }

    override fun setAlpha(alpha: Int) {
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/**
 * Sizes the gallery's pages from the invisible preview frame once it is laid out: each page takes
 * the frame's size (the screen's aspect ratio), the list is padded so a page sits centred, and
 * the tap zones cover the space beside it.
 */
class PreviewLayoutListener(
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val activity: ThemesActivity,
    private val insets: Rect,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val width = right - left
        val height = bottom - top
        // A frame moved at its size (a window widened while the page is as tall as it allows) centres the page anew too.
        if (width == 0 || height == 0 || (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
            return
        }
        val adapter = activity.adapter
        adapter.pageWidth = width
        adapter.pageHeight = height
        // A page shows the home screen at the frame's scale of the screen, so the system bars'
        // insets shrink by the same factor.
        val scaleX = width.toFloat() / screenWidth
        val scaleY = height.toFloat() / screenHeight
        adapter.pageInsets.set((insets.left * scaleX).toInt(), (insets.top * scaleY).toInt(), (insets.right * scaleX).toInt(), (insets.bottom * scaleY).toInt())
        val recyclerView = activity.recyclerView
        // The frame is laid out before the list on the first pass: the list's measured width is already known.
        val sidePadding = (recyclerView.measuredWidth - width) / 2
        recyclerView.setPadding(sidePadding, 0, sidePadding, 0)
        val zones = activity.clickZones
        // The zones are in the tap view's own coordinates. The tap view, laid out after the frame, starts at
        // the top guideline.
        zones.edgeWidth = left - zones.left
        zones.scrollZoneTop = top - activity.topGuideline.top
        zones.scrollZoneBottom = bottom - activity.topGuideline.top
        adapter.notifyDataSetChanged()
        // The list keeps its pages where they lay: the theme in front is laid out again at the padding's start, centred.
        if (activity.selectedPosition >= 0) (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(activity.selectedPosition, 0)
    }
}
