package core

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.launcher.BaseActivity
import app.launcher.CallbackDispatcher
import app.launcher.CoreUtils
import app.launcher.ImageReference
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import common.collectionWallpaperUrl
import dralalio.launcher.R
import dralalio.launcher.themes.ThemeWallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Draws one part of a theme's preview (icons, labels, clock, dock...) into a page of the gallery. */
fun interface PreviewRenderer {
    fun render(holder: ThemeViewHolder, item: ThemeItem)
}

/** The renderers of the parts of a theme preview, as the dependency graph hands them out. */
class ThemePreviewDependencies(
    @JvmField val iconRenderer: PreviewRenderer,
    @JvmField val labelRenderer: PreviewRenderer,
    @JvmField val wallpaperRenderer: PreviewRenderer,
    @JvmField val clockRenderer: PreviewRenderer,
    @JvmField val dockRenderer: PreviewRenderer,
    @JvmField val searchBarRenderer: PreviewRenderer,
    @JvmField val widgetRenderer: PreviewRenderer,
    @JvmField val folderRenderer: PreviewRenderer,
    @JvmField val badgeRenderer: PreviewRenderer,
    @JvmField val shapeRenderer: PreviewRenderer,
    @JvmField val gridRenderer: PreviewRenderer,
)

/** One page of the gallery: the theme's wallpaper, its name in its font and the apply progress. */
class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val wallpaperView: ImageView = view.findViewById<ImageView>(R.id.theme_background)
    @JvmField val titleView: TextView = view.findViewById<TextView>(R.id.theme_title)
    @JvmField val previewContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.theme_preview_list)
    @JvmField val progressIndicator: CircularProgressIndicator = view.findViewById<CircularProgressIndicator>(R.id.theme_progress)
    @JvmField val signatureView: ImageView = view.findViewById<ImageView>(R.id.signature_image_view)
    @JvmField var loadJob: Job? = null
}

/** The themes the gallery shows; submitting a new list redraws every page. */
class ThemeItems(private val adapter: ThemeAdapter) {
    private val items = ArrayList<ThemeItem>()

    val size: Int get() = items.size

    operator fun get(position: Int): ThemeItem = items[position]

    fun submit(themes: List<ThemeItem>) {
        items.clear()
        items.addAll(themes)
        adapter.notifyDataSetChanged()
    }
}

/**
 * The pages of the themes gallery. Each page shows the theme's wallpaper with its name in the
 * theme's font, then lets each preview renderer draw its part, in the order given.
 */
class ThemeAdapter(
    private val scope: CoroutineScope,
    private val inflater: LayoutInflater,
    private val fontLoader: FontLoader,
    iconRenderer: PreviewRenderer,
    labelRenderer: PreviewRenderer,
    wallpaperRenderer: PreviewRenderer,
    clockRenderer: PreviewRenderer,
    dockRenderer: PreviewRenderer,
    searchBarRenderer: PreviewRenderer,
    widgetRenderer: PreviewRenderer,
    folderRenderer: PreviewRenderer,
    badgeRenderer: PreviewRenderer,
    shapeRenderer: PreviewRenderer,
    gridRenderer: PreviewRenderer,
) : RecyclerView.Adapter<ThemeViewHolder>() {
    @JvmField val items = ThemeItems(this)

    private val renderers = listOf(
        wallpaperRenderer, gridRenderer, shapeRenderer, iconRenderer, labelRenderer, badgeRenderer,
        folderRenderer, clockRenderer, widgetRenderer, searchBarRenderer, dockRenderer,
    )

    /** The size of a page, set once the preview frame is laid out (0: match the list). */
    @JvmField var pageWidth = 0
    @JvmField var pageHeight = 0

    /** The system bars' insets as a page shows them, at the page's scale. */
    @JvmField val pageInsets = Rect()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = inflater.inflate(R.layout.theme_preview_item, parent, false)
        return ThemeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val item = items[position]
        if (pageWidth > 0 && pageHeight > 0) {
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                width = pageWidth
                height = pageHeight
            }
        }
        holder.titleView.text = item.definition.themeId
        holder.titleView.setTextColor(item.accentColor)
        holder.previewContainer.removeAllViews()
        holder.previewContainer.setPadding(pageInsets.left, pageInsets.top, pageInsets.right, pageInsets.bottom)
        holder.wallpaperView.setImageDrawable(null)
        holder.progressIndicator.hide()
        holder.loadJob?.cancel()
        // The wallpaper's artist signs the page; a tap on the signature opens the artist credits (CallbackDispatcher 10),
        // as the first commit's page (ThemePreviewViewHolder.loadSignature, openArtistProfile) does.
        val artist = item.definition.wallpaper.artistInformation
        holder.signatureView.setImageDrawable(null)
        holder.signatureView.visibility = if (artist == null) View.GONE else View.VISIBLE
        holder.signatureView.setOnClickListener(artist?.let { View.OnClickListener { view -> CoreUtils.findEntry((view.context as BaseActivity).viewModel, CallbackDispatcher(10, it)) } })
        holder.loadJob = scope.launch {
            holder.titleView.typeface = fontLoader.typeface(item.definition.font)
            // Only a wallpaper that comes with the theme has a file to show; a collection one is
            // shown once it has been fetched.
            val wallpaper = item.definition.wallpaper
            if (wallpaper is ThemeWallpaper.Embedded && wallpaper.file.exists()) {
                val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(wallpaper.file.path) }
                holder.wallpaperView.setImageBitmap(bitmap)
            } else if (wallpaper is ThemeWallpaper.WallpaperCollection) {
                // The collection's picture, from the backend's wallpapers/ folder (where applying fetches it), as the first
                // commit's page loads it (WallpaperLoadCoroutine.loadWallpaper); none while no backend address is set.
                runCatching { collectionWallpaperUrl(wallpaper.path).toString() }.onSuccess { url ->
                    SingletonImageLoader.get(holder.wallpaperView.context).execute(ImageRequest.Builder(holder.wallpaperView.context).data(url).target(holder.wallpaperView).build())
                }
            }
            // Last, the signature's picture, from the backend (none while no backend address is set).
            (artist?.signature?.resource as? ImageReference)?.let { signature ->
                runCatching { signature.backendUrl() }.onSuccess { url ->
                    SingletonImageLoader.get(holder.signatureView.context).execute(ImageRequest.Builder(holder.signatureView.context).data(url).target(holder.signatureView).build())
                }
            }
        }
        for (renderer in renderers) {
            renderer.render(holder, item)
        }
    }

    override fun onViewRecycled(holder: ThemeViewHolder) {
        holder.loadJob?.cancel()
        holder.loadJob = null
    }
}
