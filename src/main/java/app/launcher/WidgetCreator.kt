package app.launcher

import android.content.Context

/**
 * Adds widgets to the home screen: [widgetConfig] is the stack pinned widgets go to (the place of
 * the home widget), [launcher] the widget host manager that creates them; [snapshot] the start's
 * database read, whose Widget rows the stack comes from and is kept in.
 */
class WidgetCreator(@JvmField val context: Context, @JvmField val launcher: WidgetHostManager, snapshot: DatabaseSnapshot) : WidgetAdder {

    /**
     * It starts with the home widgets the start read back (its Widget rows), at their sizes; each
     * change is stored as the Widget rows of [snapshot]'s database, which the next start reads back;
     * a widget that leaves it (replaced or cleared away by a new one) is released at the host.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val widgetConfig = WidgetConfig2(launcher.restore(snapshot.files as List<ResourceEntry>), { stack -> launcher.store(snapshot.database, stack) }, launcher::release)

    /**
     * Whether the home screen shows widgets of its own in place of the home widget.
     */
    fun isWidgetNeeded(): Boolean = widgetConfig.widgets.isNotEmpty()
}
