package core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextClock
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.PathParser
import app.launcher.ClipShape
import app.launcher.FavoritesLabelMode
import dralalio.launcher.themes.ThemeWallpaper
import org.koin.java.KoinJavaComponent

/**
 * The theme previews' renderers: each draws, into a gallery page, what the theme sets of one part
 * of the home screen (its wallpaper colour, clock, favourites' icons in their shape and size, and
 * their labels). The parts no theme setting changes (grid, badges, folders, widgets, search bar,
 * dock) draw nothing over the page.
 */
object ThemePreviewRenderers {
    private const val FAVORITES_TAG = "theme_preview_favorites"
    private const val PREVIEW_APPS = 4

    /** The renderers ThemeAdapter draws a page with, for screens of [context]. */
    @JvmStatic
    fun dependencies(context: Context): ThemePreviewDependencies {
        val density = context.resources.displayMetrics.density
        val unchanged = PreviewRenderer { _, _ -> }
        return ThemePreviewDependencies(
            iconRenderer = PreviewRenderer { holder, item -> renderIcons(holder, item, density) },
            labelRenderer = PreviewRenderer { holder, item -> renderLabels(holder, item, density) },
            wallpaperRenderer = PreviewRenderer { holder, item -> renderWallpaper(holder, item) },
            clockRenderer = PreviewRenderer { holder, item -> renderClock(holder, item, density) },
            dockRenderer = unchanged,
            searchBarRenderer = unchanged,
            widgetRenderer = unchanged,
            folderRenderer = unchanged,
            badgeRenderer = unchanged,
            shapeRenderer = unchanged,
            gridRenderer = unchanged,
        )
    }

    /**
     * Until a collection wallpaper's picture is fetched (ThemeAdapter), its page shows the theme colour, darkened,
     * so the name, clock and icons drawn in the theme colour show on it.
     */
    private fun renderWallpaper(holder: ThemeViewHolder, item: ThemeItem) {
        val wallpaper = item.definition.wallpaper
        holder.wallpaperView.setBackgroundColor(if (wallpaper is ThemeWallpaper.Embedded) 0 else ColorUtils.blendARGB(item.accentColor, Color.BLACK, 0.8f))
    }

    /** The clock, in the theme colour, below the theme's name. */
    private fun renderClock(holder: ThemeViewHolder, item: ThemeItem, density: Float) {
        val clock = TextClock(holder.itemView.context)
        clock.setTextColor(item.accentColor)
        clock.textSize = 40f
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        params.topMargin = (72 * density).toInt()
        holder.previewContainer.addView(clock, params)
    }

    /** A row of favourites at the bottom, sized by the theme's icon size and cut to its shape. */
    private fun renderIcons(holder: ThemeViewHolder, item: ThemeItem, density: Float) {
        val settings = item.definition.settings
        // An icon size of 0 keeps the launcher's own (100 %).
        val percent = if (settings.iconSize > 0) settings.iconSize else 100
        val size = (48 * density * percent / 100).toInt()
        val row = LinearLayout(holder.itemView.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.tag = FAVORITES_TAG
        repeat(PREVIEW_APPS) {
            val cell = LinearLayout(holder.itemView.context)
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER_HORIZONTAL
            val icon = View(holder.itemView.context)
            icon.background = ShapeDrawable(settings.iconShape ?: ClipShape.SQUIRCLE, item.accentColor)
            cell.addView(icon, LinearLayout.LayoutParams(size, size))
            row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM)
        params.bottomMargin = (96 * density).toInt()
        holder.previewContainer.addView(row, params)
    }

    /** Labels under the favourites unless the theme hides them (or keeps them hidden). */
    private fun renderLabels(holder: ThemeViewHolder, item: ThemeItem, density: Float) {
        if (item.definition.settings.hideFavoritesLabels == FavoritesLabelMode.HIDE) {
            return
        }
        // A theme keeping the user's choice (every preset) keeps them hidden while the look page's "Hide favorite names" is on.
        if (item.definition.settings.hideFavoritesLabels == FavoritesLabelMode.KEEP_CURRENT && KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)) return
        val row = holder.previewContainer.findViewWithTag<LinearLayout>(FAVORITES_TAG) ?: return
        for (i in 0 until row.childCount) {
            // A label is drawn as a line of text's height in the theme colour.
            val label = View(holder.itemView.context)
            label.setBackgroundColor(item.accentColor)
            val params = LinearLayout.LayoutParams((24 * density).toInt(), (4 * density).toInt())
            params.topMargin = (6 * density).toInt()
            (row.getChildAt(i) as LinearLayout).addView(label, params)
        }
    }

    /** An icon's background: [shape]'s path (a 100x100 box) filled with [color]. */
    private class ShapeDrawable(shape: ClipShape, color: Int) : Drawable() {
        private val source: Path = PathParser.createPathFromPathData(shape.pathData)
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        override fun draw(canvas: Canvas) {
            val matrix = android.graphics.Matrix()
            matrix.setScale(bounds.width() / 100f, bounds.height() / 100f)
            matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
            source.transform(matrix, path)
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
