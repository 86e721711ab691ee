/*
 * Turns TileModel items into two kinds of view holder for a tile dialog, and fills a shared tile
 * collection with app tiles. The constructor builds a themed context from the navigator and
 * creates one TileBinder. Both the horizontal recycler holder and updateIcons work with that
 * binder's tileCollection. The navigator must be a ThemeManager, provider an IconPackManager and
 * state a PurchaseActionImpl, or the casts throw ClassCastException.
 */
package launcher

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException

class TileAdapter(
    activity               : BaseActivity,
    private val tileSource : TileScope,
    private val tileStore  : PurchaseScope,
    navigator              : Navigator,
    private val state      : PurchaseAction,
    private val actions    : LayoutAction,
    private val dispatcher : AppAction,
    private val provider   : EventDispatcher,
    private val repository : ErrorHandlerHost,
    private val host       : TileHost,
    itemHolder             : ItemHolder,
) : TypedAdapter<TileModel>(TileModel::class.java) {

    private val context = activity
    /**
     * isDarkText selects the theme variant, so every drawable and colour later resolved against
     * themedContext follows that light or dark text choice.
     */
    private val themedContext =
        (navigator as ThemeManager).createThemedContext(navigator.isDarkText)

    private val tileBinder = TileBinder(
        themedContext,
        tileSource,
        itemHolder.delegate,
    )

    override fun getContext(): Context = context

    /**
     * viewType is a layout resource ID, and any layout other than the two handled here throws
     * SwitchCaseException.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        when (viewType) {
            R.layout.dialog_tile_recycler_view_horizontal -> {
                val holder        = RecyclerHolder(view, 8)
                val rubberBand    = view.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
                val recyclerView  = rubberBand.findViewById<RecyclerView>(R.id.recycler_view)
                val scrollHint    = view.findViewById<View>(R.id.scroll_hint)
                val scrollHintImg = scrollHint.findViewById<AppCompatImageView>(R.id.scroll_hint_icon)
                // Backgrounds and the scroll hint tint are resolved through themedContext rather
                // than the plain activity context, so they match the chosen theme.
                with(themedContext) {
                    rubberBand.background    = getDrawable(R.drawable.box_rounded_primary_gradient)
                    scrollHint.background    = getDrawable(R.drawable.box_scroll_hint_recycler_view_horizontal_primary)
                    scrollHintImg.imageTintList = ColorStateList.valueOf(ThemeAttrs.resolveColor(this, R.attr.onWallpaperColor))
                }
                // The observer is built only for its wiring of the list, binder, rubber band and
                // scroll hint; this method keeps no reference to it and returns just the holder.
                ClockSyncObserver(recyclerView, tileBinder, tileSource, rubberBand, scrollHint, host)
                holder
            }

            R.layout.dialog_sheet_tile_no_selection_indicator ->
                NoSelectionHolder(this, view)

            else -> throw SwitchCaseException(viewType)
        }

    suspend fun updateIcons(
        screenNavigator: ScreenNavigator,
        appItem: AppItem,
        customFont: Drawable,
        apps: Collection<AppEntry>,
        switchingHandler: SwitchingHandler,
    ) {
        val iconPackManager = provider as IconPackManager
        val selected = iconPackManager.getSelectedIconPackPackage()
        // With no selected icon pack this stays null, and the null is passed on to every
        // TileEntry.
        val iconPack = if (selected == null) null else iconPackManager.loadIconPack(selected)

        val tileCollection  = tileBinder.tileCollection
        // New entries are numbered on from the collection's current position, so position 3 and
        // three apps give indices 3, 4 and 5.
        val indexStartsAt   = tileCollection.position
        val originalDrawable= AppIcon.from(appItem)

        if (!apps.isEmpty()) {
            val tileEntries = apps.mapIndexed { i, app ->
                val onInnerClick = LauncherTaskOrphans(14, switchingHandler, app)
                TileEntry(
                    app,
                    i + indexStartsAt,
                    onInnerClick,
                    actions,
                    dispatcher,
                    provider,
                    iconPack,
                    customFont,
                    originalDrawable,
                )
            }
            tileCollection.submit(tileEntries)
        } else {
            // No apps: show a disabled tile, or an add tile when editing is allowed
            val update = if ((state as PurchaseActionImpl).isHidden) {
                // In the hidden state the tile gets the prohibit icon and a null start action, so
                // tapping it runs nothing.
                val icon    = createIconDrawable(R.drawable.ic_ip_act_prohibit)
                val onStart = null
                TileUpdate(
                    indexStartsAt,
                    icon,
                    onStart,
                )
            } else {
                val icon    = createIconDrawable(R.drawable.ic_ip_act_pen_tool)
                val onStart = LauncherTaskOrphans(
                    15,
                    this,
                    screenNavigator,
                )
                TileUpdate(
                    indexStartsAt,
                    icon,
                    onStart,
                )
            }
            // The single placeholder update is enqueued at indexStartsAt instead of being
            // submitted as a list like the app entries.
            tileCollection.enqueue(update)
        }
    }

    private fun createIconDrawable(@DrawableRes res: Int): TileIcon {
        // The !! throws NullPointerException if the resource cannot be loaded, and the tint colour
        // comes from the themed context, not from context.
        val drawable = context.getDrawable(res)!!
        drawable.tint (ThemeAttrs.resolveColor(themedContext, R.attr.onWallpaperColor))
        return TileIcon(
            drawable,
            0.6666667f,
        )
    }
}
