package app.launcher

/**
 * Shows where a new widget will go while it is being added; cleared when the widget is not added.
 */
interface PlaceholderManager {
    fun clearPlaceholder()
}
