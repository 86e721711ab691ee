package app.launcher

/**
 * The widget settings of the screen a widget is added from.
 */
interface WidgetNavigator {
    fun settings(): Settings

    /**
     * [allowStacking]: several widgets may share one place as a swipeable stack.
     */
    class Settings(@JvmField val allowStacking: Boolean)
}
