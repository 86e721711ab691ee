package app.launcher

/**
 * The name the item-action blocks of [LauncherBackgroundTask] give the details popup's presenter:
 * the one [AppOptionsBuilder] that [AppDetailsActionHandler] is bound to and hands them.
 */
typealias ItemActionController = AppOptionsBuilder
