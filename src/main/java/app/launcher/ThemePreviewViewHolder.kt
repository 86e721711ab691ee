/*
 * Shows one theme preview in a list row. bind starts a coroutine scope on the main dispatcher, as
 * a child of the adapter's scope. In that scope the theme style is re-applied on every adapter
 * state emission, and the text scale and artist signature are loaded once. Preview content views
 * come from the adapter's shared image cache, keyed by view type and resolved preview type; they
 * are reused while the key matches and released back on recycle or on a key change. recycle
 * cancels the scope and returns the preview view to the cache. bindProBadge and updateTopPadding
 * derive the badge colours from a drawable and the padding from window insets.
 */
package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.updateLayoutParams

import dralalio.launcher.R
import dralalio.launcher.preview.PreviewScrollbarView
import dralalio.launcher.ui.LoadingAnimationView

import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.size.Size

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * ViewHolder that displays the preview of a single theme.
 */
class ThemePreviewViewHolder(
    val adapter: ThemePreviewAdapter,
    view: View,
    inflater: LayoutInflater
) : BaseViewHolder(view) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /** The job of the adapter scope, parent of every loading scope. */
    private val parentJob: Job = adapter.scope.coroutineContext.job

    /** The item bound on this holder. */
    private var boundItem: Any? = null

    private val context: Context = view.context
    private val themeBackground: ImageView = view.findViewById(R.id.theme_background)
    private val loadingAnimationView: LoadingAnimationView =
        view.findViewById(R.id.loading_animation_view)
    private val errorTitle: TextView = view.findViewById(R.id.error_title_text_view)
    private val scrollbar: PreviewScrollbarView = view.findViewById(R.id.scroll_view)
    private val previewList: ViewGroup = view.findViewById(R.id.theme_preview_list)
    private val proBadgeIcon: ImageView = view.findViewById(R.id.pro_badge_icon)
    private val proBadgeBackground: View = view.findViewById(R.id.pro_badge_background)
    private val signatureImage: ImageView = view.findViewById(R.id.signature_image_view)

    /** The adapter of the preview list. */
    private val previewAdapter =
        PreviewAdapter(
            settings = adapter.previewSettings,
            parent = previewList,
            scrollbar = scrollbar,
            inflater = inflater
        )

    /** The scope of the current loading. */
    private var loadJob: CoroutineScope? = null

    /** The error cause. */
    var errorCause: Throwable? = null

    /** The current preview holder. */
    private var previewHolder: PreviewHolder? = null

    init {
        // Setting clipToOutline makes the row's children clip to the outline this provider
        // supplies.
        view.outlineProvider = ShadowOutlineProvider(2, adapter)
        view.clipToOutline = true
        context.dimenPx(R.dimen.default_clock_text_size)
    }

    /**
     * Cancels loading the item before recycling.
     */
    override fun recycle() {
        // Cancelling stops the state collector and the signature and text-scale coroutine, so none
        // of them writes into views that now show another item.
        loadJob?.cancel()
        loadJob = null
        boundItem = null
        // The view is detached from this row's list before the holder goes back to the cache, so
        // another row that takes it gets a view with no parent.
        previewHolder?.let { holder ->
            previewList.removeView(holder.view)
            previewHolder = null
            adapter.imageCache.release(holder)
        }
        // The error title is touched only when an error was recorded.
        if (errorCause != null) {
            errorTitle.visibility = View.GONE
            errorCause = null
        }
    }

    /**
     * Loads the item.
     *
     * @param item is the item to load.
     */
    override fun bind(item: Any?) {
        // Rebinding an equal item keeps the running scope and views; recycle clears boundItem, so
        // a recycled holder always reloads.
        if (item == boundItem) return
        boundItem = item
        // The old scope is cancelled here, but loadJob only points at the new scope once all setup
        // below has finished.
        loadJob?.cancel()

        // With a SupervisorJob, a failure in one child (such as a thrown signature error) leaves
        // the state collector running, while cancelling the adapter scope cancels every row.
        val scope = CoroutineScope(SupervisorJob(parentJob) + Dispatchers.Main)
        // A null item or any non-ThemePreview item throws ClassCastException here.
        val preview = item as ThemePreview

        // bindTheme runs once per emission of adapter.state, so style, cache key and padding
        // follow each state change.
        adapter.state.onEach { preview.bindTheme() }.launchIn(scope)
        // Both steps run in one coroutine in order, so if applyTextScale throws, the signature is
        // never loaded.
        scope.launch {
            preview.applyTextScale()
            preview.loadSignature()
        }

        val settings = preview.theme.settings
        // Ordinal 0 defers to the stored preference (false when absent), 1 always shows labels and
        // 2 always hides them.
        val hideLabels = when (settings.labelVisibility.ordinal) {
            0 -> adapter.preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
            1 -> false
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }

        val iconSource = preview.iconSource
        val iconSizePercent = settings.iconSizePercent
        val config = previewAdapter.config
        // Items and config.entries are read by the same index, so entries must have at least as
        // many elements as items.
        previewAdapter.items.forEachIndexed { index, previewItem ->
            val entry = config.entries[index]
            previewItem.setIcon(null) { previewAdapter.loadIcon(iconSource, entry, config) }
            // Icon size is a percentage of the default icon size
            val iconSize = (iconSizePercent / 100f * config.iconMetrics.iconSize).toInt()
            previewItem.icon.updateLayoutParams {
                height = iconSize
                width = iconSize
            }
            // A hidden label and a missing title both end up as an empty string.
            previewItem.label.text = (if (hideLabels) null else entry.title) ?: ""
        }

        signatureImage.setOnClickListener { adapter.openArtistProfile(preview) }
        loadJob = scope
    }

    /**
     * Binds the theme style to a preview, reusing a cached preview when possible.
     */
    private suspend fun ThemePreview.bindTheme() {
        val fontResolver = adapter.fontResolver
        val threadSafeScheduler = fontResolver.remoteFontSource
        // An unknown style id throws IllegalArgumentException, which ends this row's state
        // collection.
        val style = requireNotNull(
            adapter.styleSource.getStyle(theme.styleId)
        ) { "Unknown at a glance style id: ${theme.styleId}" }

        val styleState = adapter.styleState
        val resolved = styleState.resolveTheme(style, threadSafeScheduler).getOrThrow()
        // viewType sits above bit 16 and the preview type in the low 16 bits; viewType 3 with
        // preview type 5 gives 0x30005, or 196613.
        val cacheId = (viewType shl 16) or resolved.previewType()
        var holder = previewHolder

        var shouldAddView = true
        // A different key means the current view cannot show this style, so it is detached and
        // handed back to the cache.
        if (holder != null && holder.cacheId != cacheId) {
            // Different content details, remove view and create new preview
            previewList.removeView(holder.view)
            previewHolder = null
            adapter.imageCache.release(holder)
            holder = null
        }
        // The safe cast lets a cache entry of another type fall through to the factory.
        if (holder == null) {
            // Try to reuse the preview holder from the cache
            holder = adapter.imageCache.get(cacheId) as? PreviewHolder
                ?: adapter.previewFactory.create(previewList, cacheId)
            // previewHolder is set before updateTopPadding, so the padding applies to the new
            // view.
            previewHolder = holder
        } else {
            // Same hold content, no need for the addView
            shouldAddView = false
        }

        // Update padding according to the theme scale
        updateTopPadding(
            adapter.state.value.availableHeight,
            theme.settings.scale
        )

        val fonts = fontResolver.resolve(theme.font).getOrThrow()
        val scale = adapter.fontScale.mainTextScale
        val primaryScale = fonts.primaryScale * scale
        val textStyle = PreviewTextStyle(fonts.typeface, primaryScale)
        holder.bindStyle(resolved, adapter, palette)
        holder.applyTextStyle(textStyle, resolved)
        holder.bindContent(content, palette, resolved)

        // Add the new preview as the first child
        if (shouldAddView) previewList.addView(holder.view, 0)
    }

    /**
     * Loads the artist signature.
     */
    private suspend fun ThemePreview.loadSignature() {
        // With no artist information or no signature, the call returns without loading anything.
        val artistInformation = artistInformation ?: return
        val signature = artistInformation.signature ?: return
        val onSignatureLoaded = OnSignatureLoaded(this@ThemePreviewViewHolder, this)
        val builder = ImageRequest.Builder(context)
        // The same cache key is used for both the memory cache and the disk cache.
        val request = when (val image = signature.image) {
            is ImageReference -> builder
                .data(image.source)
                .memoryCacheKey(image.cacheKey)
                .diskCacheKey(image.cacheKey)
        }
            .target(onSignatureLoaded)
            .allowHardware(false)
            .size(
                Size(
                    signatureImage.layoutParams.width,
                    signatureImage.layoutParams.height
                )
            )
            .build()

        // execute suspends until the request completes; an error result is rethrown and ends the
        // coroutine started in bind.
        val result = SingletonImageLoader.get(context).execute(request)
        if (result is ErrorResult) {
            throw result.throwable
        }
    }

    /**
     * Binds the Pro badge.
     */
    suspend fun bindProBadge(drawable: Drawable) {
        // The drawable is turned into a bitmap on the Default dispatcher, off the main thread.
        val bitmap: Bitmap = withContext(Dispatchers.Default) {
            drawable.toBitmap()
        }
        // Sample the top right corner of the bitmap
        val width = bitmap.width
        // Both sides use the width: a 200 px wide bitmap gives size 50 and the sample rect (150,
        // 0, 200, 50).
        val size = width * 0.25
        val src = Rect(
            (width - size).roundToInt(),
            0,
            width,
            size.roundToInt()
        )
        val primaryColor = ColorTools.dominantColor(bitmap, src)
        // Badge-background fill color
        val onWallpaperColor = context.getAttrColor(R.attr.onWallpaperColor)
        // 255 × 0.8 = 204, so the alpha byte is 0xCC.
        val opacity = (255 * 0.8f).toInt().coerceIn(0, 255) // ALPHA 80%
        // This keeps the RGB of the attribute colour and replaces its alpha; 0xFF112233 becomes
        // 0xCC112233.
        val backgroundColor = onWallpaperColor and 0xffffff or (opacity shl 24)
        // Badge-background gradient color, contrasted against the fill color
        val isDark = context.isDarkTheme()
        // The dark-theme flag chooses the third argument, 2 or 1.
        val gradientColor = ColorTools.ensureContrast(
            ColorTone.fromArgb(primaryColor)
                .shiftTone(0.1)
                .toArgb(),
            backgroundColor,
            if (isDark) 2 else 1,
            false,
            5.0
        )

        // Gradient drawables are cached by color, steps, angle and start offset
        val cacheKey = HashUtils.combine(-45.0f, (gradientColor * 31 + 8) * 31, 31) + 0.25f.toBits()
        val cache = GradientCache.cache
        var background: Drawable? = cache.get(cacheKey)
        if (background == null) {
            // steps is always 8, so the colours and stops arrays hold 9 entries.
            val steps = max(8, 2)
            val gradient = PaintDrawable()
            background = gradient
            gradient.shape = RectShape()
            val red = Color.red(gradientColor)
            val green = Color.green(gradientColor)
            val blue = Color.blue(gradientColor)
            val alpha = Color.alpha(gradientColor)
            val colors = IntArray(steps + 1)
            val stops = FloatArray(steps + 1)
            // The first entry is fully transparent at position 0, so the gradient starts clear.
            colors[0] = Color.argb(0, red, green, blue)
            stops[0] = 0.0f
            // fraction runs 0 to 1 and is cubed: step 0 gives alpha 0 at stop 0.25, step 3 gives
            // about 0.079 alpha at about 0.571, and step 7 gives full alpha at 1.0.
            for (step in 0 until steps) {
                val fraction = step.toFloat() / (steps - 1)
                val eased = max(0.0f, min(1.0f, fraction.toDouble().pow(3.0).toFloat()))
                colors[step + 1] = Color.argb((alpha * eased).toInt(), red, green, blue)
                stops[step + 1] = 0.75f * fraction + 0.25f
            }
            // Badge-background gradient angle (in degrees)
            val angle = Math.toRadians(-45.0)
            // −45 degrees gives dx ≈ 0.707 and dy ≈ −0.707.
            val dx = cos(angle).toFloat()
            val dy = sin(angle).toFloat()
            gradient.shaderFactory = AngledGradientShaderFactory(dx, dy, colors, stops)
            // Later calls with the same gradient colour reuse this drawable instead of rebuilding
            // the arrays.
            cache.put(cacheKey, background)
        }
        // Badge background
        proBadgeBackground.background = background
        // Badge icon tinted with the fill color
        val tinted = tintDrawable(
            context.getDrawable(R.drawable.ic_ip_act_niagara_pro),
            backgroundColor
        )
        // The icon is tinted with the same 80 percent alpha fill colour used for the badge
        // background.
        val icon = InsetIcon.fromDrawable(tinted, context)
        proBadgeIcon.setImageDrawable(icon)
    }

    /**
     * Updates the scale of all text components.
     */
    private suspend fun ThemePreview.applyTextScale() {
        val fonts = adapter.fontResolver.resolve(theme.font).getOrThrow()
        val scale = adapter.fontScale.mainTextScale
        val primaryScale = fonts.primaryScale * scale
        val secondaryScale = fonts.secondaryScale * scale
        val primaryTypeface = fonts.typeface
        val secondaryTypeface = fonts.typeface

        previewAdapter.items.forEach {
            it.label.setTypeface(primaryTypeface, primaryTypeface.style)
            // The unscaled size is stored in a tag on the first pass, so each later scale
            // multiplies the original; a 42 px label at scale 1.2 always becomes 50.4 px instead
            // of growing on every call.
            val original = it.label.getTag(R.id.original_text_size) as? Float
                ?: it.label.textSize.also { size -> it.label.setTag(R.id.original_text_size, size) }
            // A scale of exactly 1 skips setTextSize and leaves the current size.
            if (primaryScale == 1f) return@forEach
            it.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, original * primaryScale)
        }

        (previewAdapter.scrollbarController as PreviewScrollbarController).apply {
            header.setTypeface(secondaryTypeface)
            textScale = secondaryScale
            update()
        }
    }

    /**
     * Updates the top padding of the preview according to the available height and the scale.
     */
    fun updateTopPadding(cellHeight: Int, zoomLevel: Float) {
        val insets = adapter.insets
        val systemBars = insets.systemBars
        val topInset = systemBars.top
        // The computed padding is clamped between the default minimum and the maximum home-screen
        // padding dimensions.
        val desktopPadding = WindowInsetsState.computeTopPadding(context, cellHeight, topInset)
            .coerceIn(
                context.dimenPx(R.dimen.favorites_top_padding_min_default),
                context.dimenPx(R.dimen.home_screen_top_padding_max)
            )
        // For example, 100 px at zoom 0.9 gives 90 px.
        val scaledDesktopPadding = (desktopPadding * zoomLevel).roundToInt()
        val favoritesPadding = context.dimenPx(R.dimen.favorites_top_padding_min)
        // Height left after removing the top inset and the larger of the bottom bar and bottom
        // cutout; 2000 − max(120, 0) − 80 gives 1800.
        val availablePadding = cellHeight -
            max(insets.systemBars.bottom, insets.displayCutout.bottom) -
            systemBars.top

        // coerceIn throws when the maximum is below the minimum, so the upper bound is raised to
        // at least favoritesPadding.
        val desktopPaddingScale = scaledDesktopPadding.coerceIn(
            favoritesPadding,
            availablePadding.coerceAtLeast(favoritesPadding)
        )
        // Nothing changes when no preview view is bound yet.
        previewHolder?.view?.setTopPadding(desktopPaddingScale)
    }
}
