/*
 * A home tile view holder that shows the short day-of-week name in clockText, with the timeViews
 * texts beside it, split by separators. bind fills the day and time, calls the superclass, then
 * sets the date and fits the spacer and margins to the day name's glyph bounds. applyStyle,
 * applyColors and update accept only a GlanceTileData and throw IllegalArgumentException for
 * anything else. They route font and colour through applyFontToViews and setTextColors: the day
 * name takes the primary colour, and every other text takes the secondary. updateSeparators shows
 * a separator only where a visible view follows a visible one.
 */
package app.launcher

import android.graphics.Rect
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.R
import java.time.format.TextStyle
import java.util.Locale

/**
 * At a Glance: Day of Week tile
 *
 * Displays day of week (e.g., "Thu.")
 */
class DayOfWeekGlanceViewHolder(
    parent: ViewGroup,
    isupplier: SurveyStepNine?,
    currentTimeEnabled: Boolean
) : FrameViewHolder(
    R.layout.home_tile_at_a_glance_day_of_week,
    parent,
    isupplier,
    currentTimeEnabled
) {

    val clockText = containerView.findViewById<TextView>(R.id.clock)  // Day of week text
    val spacer = containerView.findViewById<View>(R.id.spacer)
    val timeText = containerView.findViewById<TextView>(R.id.time_text)
    /**
     * Order matters: separator i is shown after timeViews[i], so these four views pair with the
     * three separators.
     */
    val timeViews = listOf(timeText, dateText, ampmText, secondsText)
    val separators = listOf(
        containerView.findViewById<TextView>(R.id.separator_1),
        containerView.findViewById<TextView>(R.id.separator_2),
        containerView.findViewById<TextView>(R.id.separator_3)
    )

    /**
     * Captured from timeText at construction and used by update as the fallback when the tile has
     * no textStyle.
     */
    val timeFont = TextStyleSpec(timeText.typeface)
    /**
     * Reused across binds, so it holds valid bounds only right after getTextBounds.
     */
    val textBounds = Rect()

    init {
        // Without currentTimeEnabled, neither the clock view nor the date click handlers are set
        // up here.
        if (currentTimeEnabled) {
            attachClockView(clockText)
            // Its date opens the calendar, as on the basic and no-clock cards (ClickListener 2).
            dateText.setOnClickListener(ClickListener(this, 2))
            dateText.setOnLongClickListener(LongClickHandler(this, 1))
        }
    }

    override fun bind(
        h: TileModel,
        o: TileData,
        ok: PaletteRole
    ) {
        val currentDateTime = o.localDateTime()
        val locale = Locale.getDefault()
        // In English this gives "Thu", with no trailing period.
        var dayOfWeek = currentDateTime.dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, locale)

        // If dayOfWeek doesn't contain '.', add one for German, English, Spanish, French, Italian, Portuguese
        if (!dayOfWeek.contains('.')) {
            val lang = locale.language
            // Compares language codes only, so regional variants such as en-GB also match; "Thu"
            // becomes "Thu.".
            if (lang == Locale.GERMAN.language || lang == Locale.ENGLISH.language ||
                lang == Locale("es").language || lang == Locale.FRENCH.language ||
                lang == Locale.ITALIAN.language || lang == Locale("pt").language) {
                dayOfWeek += "."
            }
        }

        clockText.text = dayOfWeek
        timeText.text = o.timeString()

        // The day and time are set before super.bind. The date is set after it, so any value
        // super.bind wrote to dateText is replaced.
        super.bind(h, o, ok)

        // Update date text
        dateText.text = o.dateString(false)

        // Fit spacer height and margins to the glyph bounds of the day-of-week text
        clockText.text?.let { text ->
            val dayTextStr = text.toString()
            // Gives the ink bounds relative to the baseline origin. left is the leading side
            // bearing, and bottom is the descent below the baseline.
            clockText.paint.getTextBounds(dayTextStr, 0, dayTextStr.length, textBounds)
            val widths = FloatArray(dayTextStr.length)
            clockText.paint.getTextWidths(dayTextStr, widths)
            var sum = 0.0f
            // Sums the advance widths; for example, 10.5 + 9 + 8.5 + 3 gives 31.
            for (i in widths.indices) {
                sum += widths[i]
            }
            val textWidth = GeometryKt.toPx(sum)
            // bottom is negative when every glyph sits above the baseline, so the spacer height is
            // clamped to 0.
            val textHeight = textBounds.bottom.takeIf { it >= 0 } ?: 0

            spacer.setHeight(textHeight)

            // Offset by left and right bounds
            val mlp = clockText.layoutParams as ViewGroup.MarginLayoutParams
            // The margins target the ink rather than the advance box. If dimenPx gives 16, left is
            // 2, textWidth is 62 and right is 60, then both margins are 14.
            val leftMargin = context.dimenPx(R.dimen.material8) - textBounds.left
            val rightMargin = context.dimenPx(R.dimen.material8) - (textWidth - textBounds.right)
            mlp.setMargins(leftMargin, mlp.topMargin, rightMargin, mlp.bottomMargin)
            // Reassigning the params makes the view lay out again with the new margins.
            clockText.layoutParams = mlp
        }
    }

    override fun applyStyle(font: TextStyleSpec, h: TileModel) {
        val glanceTile = h as? GlanceTileData ?: throw IllegalArgumentException("Failed requirement.")
        // The tile's own textStyle overrides the font passed in.
        val normalFont = glanceTile.textStyle ?: font
        super.applyStyle(normalFont, h)
        applyFontToViews(normalFont)
    }

    override fun applyColors(
        context: ContextThemeWrapper,
        ok: PaletteRole,
        h: TileModel
    ) {
        val glanceTile = h as? GlanceTileData ?: throw IllegalArgumentException("Failed requirement.")
        val defaultColor = context.resolve(R.attr.onWallpaperColor)
        // Each colour falls back to onWallpaperColor on its own.
        val baseTextColor = glanceTile.primaryColor?.resolveColor(context, ok) ?: defaultColor
        val detailsColor = glanceTile.secondaryColor?.resolveColor(context, ok) ?: defaultColor
        setTextColors(baseTextColor, detailsColor)
    }

    override fun update(h: TileModel, o: TileData, ok: PaletteRole) {
        val glanceTile = h as? GlanceTileData ?: throw IllegalArgumentException("Failed requirement.")
        val textSize = glanceTile.textSize
        val timeView = clockText
        val originalDensity = containerView.context.resources.displayMetrics.density
        val actualTextSizePx = textSize * originalDensity
        val previousOriginalDensity = timeView.getTag(R.id.original_text_size) as? Float
        // With no stored tag, the size is applied directly in pixels.
        if (previousOriginalDensity == null) {
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualTextSizePx)
        } else if (previousOriginalDensity != actualTextSizePx) {
            timeView.setTag(R.id.original_text_size, actualTextSizePx)
            val scale = timeView.textSize / previousOriginalDensity
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualTextSizePx * scale)
        }

        // Only clockText uses the tile's format; the other texts use textStyle or timeFont.
        clockText.format(glanceTile.format)
        applyFontToViews(glanceTile.textStyle ?: timeFont)

        val defaultColor = containerView.context.resolve(R.attr.onWallpaperColor)
        val baseTextColor = glanceTile.primaryColor?.resolveColor(containerView.context, ok) ?: defaultColor
        val detailsColor = glanceTile.secondaryColor?.resolveColor(containerView.context, ok) ?: defaultColor
        setTextColors(baseTextColor, detailsColor)
    }

    override fun updateSeparators() {
        val show = BooleanArray(separators.size)
        // Example: visibilities [V, G, V, V] set last to 0, then show[0] at i=2 and show[2] at
        // i=3.
        var last = -1
        // set to true if view N+1 is visible, to the last visible view
        for (i in timeViews.indices) {
            val v = timeViews[i]
            if (v.visibility == View.VISIBLE) {
                if (last >= 0) {
                    show[last] = true
                }
                last = i
            }
        }
        // show if set before
        for (i in separators.indices) {
            this.separators[i].visibility =
                if (show[i]) View.VISIBLE
                else View.GONE
        }

        // Runs after this holder has set its own separators.
        super.updateSeparators()
    }

    /**
     * labelText and footerText get the font here, but setTextColors leaves their colours
     * unchanged.
     */
    fun applyFontToViews(font: TextStyleSpec) {
        for (v in timeViews) {
            v.format(font)
        }
        for (v in separators) {
            v.format(font)
        }
        labelText.format(font)
        footerText.format(font)
    }

    /**
     * Only clockText takes baseTextColor; the timeViews and separators all take nameColor.
     */
    fun setTextColors(
        baseTextColor: Int,
        nameColor: Int
    ) {
        clockText.setTextColor(baseTextColor)
        for (v in timeViews) {
            v.setTextColor(nameColor)
        }
        for (v in separators) {
            v.setTextColor(nameColor)
        }
    }

}
