package app.launcher

import android.content.Context
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The at-a-glance tile at the top of the home list: the clock tile of the stored style (the style
 * picker's choice, [AtAGlanceStyleStore.currentStyle]), made as the picker's cards are (the style's
 * preview, its fonts loaded; the tile kind its kind code) and bound to the launcher's clock widget
 * with the theme's palette. A newly picked style replaces the tile; the widget's changes (time,
 * date, event, battery, weather) bind it again. The no-clock style shows the card without a clock
 * (kind 78); the other styles with no preview form show no tile. A style whose font can't be fetched
 * offline shows its tile once the network is back.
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
        val network = NetworkWaiter(GlobalContext.get().get<Context>())
        scope.launch(Dispatchers.Main) {
            store.currentStyle.collectLatest { style ->
                do {
                    val preview = loadPreview(loader, style)
                    val tile = preview.getOrNull()
                    home.glance = tile?.let {
                        Row(it, clock, PaletteRoleFactory.create(themes.themeColors.value.seed))
                    }
                    home.loadApps()
                    // As the style picker's row (retryWhenReachable): a style whose font the server could not be
                    // reached for while offline loads again once the network is back, and its tile shows.
                    val retry = preview.exceptionOrNull() is ServerUnreachableException && !network.isNetworkAvailable()
                    if (retry) network.awaitNetwork()
                } while (retry)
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
