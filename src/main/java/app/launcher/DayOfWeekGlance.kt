package app.launcher

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import dralalio.launcher.R
import dralalio.launcher.ataglance.AtAGlanceColorResolver

/** The day-of-week card's names for the parsed style and the clock widget it binds. */
typealias TileModel = StyleBase
typealias TileData = ClockState

/**
 * The day-of-week style's tile data (kind 72, [DayOfWeekGlanceViewHolder]): the day name's font
 * ([format]), size in dp and colour, and the at-a-glance bar's (time, date) font and colour, each
 * null for the card's own.
 */
data class GlanceTileData(
    @JvmField val format: TextStyleSpec,
    @JvmField val textSize: Int,
    @JvmField val primaryColor: AtAGlanceColorResolver?,
    @JvmField val textStyle: TextStyleSpec?,
    @JvmField val secondaryColor: AtAGlanceColorResolver?,
) : StyleBase() {
    override fun kindCode(): Int = 72
}

/**
 * The text takes the style's typeface and its size the style's scale of the view's own, kept unscaled in the
 * view's original_text_size tag (as the card's update and the theme previews read it), so scales never compound.
 */
fun TextView.format(style: TextStyleSpec) {
    typeface = style.typeface
    val original = getTag(R.id.original_text_size) as? Float ?: textSize.also { setTag(R.id.original_text_size, it) }
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, original * style.scale)
}

/** The view's layout height, in pixels. */
fun View.setHeight(height: Int) {
    updateLayoutParams { this.height = height }
}

/** Pixel measures. */
object GeometryKt {
    /** A measure in pixels rounded to whole pixels, as [KoinHolder.toPixels]. */
    @JvmStatic
    fun toPx(value: Float): Int = KoinHolder.toPixels(value)
}

/** A dimension resource in whole pixels. */
fun Context.dimenPx(id: Int): Int = resources.getDimensionPixelSize(id)

/** A theme colour attribute's colour, as [resolveColor]. */
fun Context.resolve(attr: Int): Int = resolveColor(attr)
