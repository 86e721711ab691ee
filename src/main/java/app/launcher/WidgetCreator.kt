package app.launcher

import android.content.Context

/**
 * Adds widgets to the home screen: [widgetConfig] is the stack pinned widgets go to (the place of
 * the home widget), [launcher] the widget host manager that creates them; [snapshot] the start's
 * database read, whose Widget rows the stack comes from and is kept in.
 */
class WidgetCreator(@JvmField val context: Context, @JvmField val launcher: WidgetHostManager, snapshot: DatabaseSnapshot) : WidgetAdder {

    /** Each change is stored as the Widget rows of [snapshot]'s database, which the next start reads back. */
    @JvmField
    val widgetConfig = WidgetConfig2 { stack -> launcher.store(snapshot.database, stack) }

    init {
        // The home widgets the start read back (its Widget rows), in the stack again at their sizes.
        @Suppress("UNCHECKED_CAST")
        launcher.restore(snapshot.files as List<ResourceEntry>, widgetConfig)
    }

    /**
     * Whether the home screen shows widgets of its own in place of the home widget.
     */
    fun isWidgetNeeded(): Boolean = widgetConfig.widgets.isNotEmpty()
}
