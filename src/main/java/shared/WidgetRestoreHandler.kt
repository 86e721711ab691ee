package shared

/**
 * Restores the widgets of a restored backup, binding each to a new widget id.
 */
interface WidgetRestoreHandler
