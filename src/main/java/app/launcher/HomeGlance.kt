package app.launcher

import dralalio.launcher.theming.ThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The at-a-glance tile at the top of the home list: the clock tile of the stored style (the style
 * picker's choice, [AtAGlanceStyleStore.currentStyle]), made as the picker's cards are (the style's
 * preview, its fonts loaded; the tile kind its kind code) and bound to the launcher's clock widget
 * with the theme's palette. A newly picked style replaces the tile; the widget's changes (time,
 * date, event, battery, weather) bind it again. The no-clock style shows the card without a clock
 * (kind 78); the other styles with no preview form show no tile.
 */
class HomeGlance(
    private val home: HomeScreen,
    private val store: AtAGlanceStyleStore,
    private val fonts: TextSource,
    private val clock: CalendarWidget,
    private val themes: ThemeManager,
) : ConfigChangeListener {

    /** Follows the stored style in [scope] (the home activity's) and the clock widget's changes. */
    fun start(scope: CoroutineScope) {
        clock.callbacks.register(this)
        val loader = PreviewLoader(scope, fonts)
        scope.launch(Dispatchers.Main) {
            store.currentStyle.collectLatest { style ->
                val tile = loadPreview(loader, style).getOrNull()
                home.glance = tile?.let {
                    Row(it, clock, PaletteRoleFactory.create(themes.themeColors.value.seed))
                }
                home.loadApps()
            }
        }
    }

    /** Stops hearing the clock widget, which outlives the home screen. */
    fun stop() {
        clock.callbacks.remove(this)
    }

    /** The clock widget changed: the shown tile is bound again, on the main thread. */
    override fun onCalendarChanged() {
        home.getNavigator().mainHandler.post {
            val adapter = home.adapter as LinkScreenOwner
            val position = adapter.items.indexOf(home.glance ?: return@post)
            if (position >= 0) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /** The tile's row: its view type is the style's tile kind; it is under no scroller letter. */
    class Row(val style: StyleBase, val clock: ClockState, val palette: PaletteRole) : ListItem3(style.kindCode()) {
        override fun bindContent(iconSource: IconSource) {
            (iconSource as CardViewHolder).bind(style, clock, palette)
        }

        override fun getDefaultType(): SizeSpec? = null
    }
}

/** The no-clock style's tile data: kind 78, the at-a-glance card with the next event and no clock. */
object NoClockData : StyleBase() {
    override fun kindCode(): Int = 78
}
