package app.launcher

import android.content.Context

/**
 * Adds widgets to the home screen: [widgetConfig] is the stack pinned widgets go to (the place of
 * the home widget), [launcher] the widget host manager that creates them.
 */
class WidgetCreator(@JvmField val context: Context, @JvmField val launcher: WidgetHostManager) : WidgetAdder {

    @JvmField
    val widgetConfig = WidgetConfig2()

    /**
     * Whether the home screen shows widgets of its own in place of the home widget.
     */
    fun isWidgetNeeded(): Boolean = widgetConfig.widgets.isNotEmpty()
}
