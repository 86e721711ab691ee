package shared

/**
 * Keeps the widgets that could not be restored, flagged with the reason (the widget store's
 * transactions), so the home screen shows them as placeholders.
 */
interface RestoreErrorHandler
