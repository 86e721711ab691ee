package shared

/**
 * Told of widgets that could not be restored, so the home screen can show them as placeholders.
 */
interface RestoreErrorHandler {
    fun onRestoreFailed(appWidgetId: Int, flags: Int)
}
