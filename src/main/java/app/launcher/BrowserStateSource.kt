package app.launcher

/**
 * The leisure-app screen's name for the wellbeing opt-in it is handed; the screen reads it as the
 * [UsageReportManager] that implements it.
 */
typealias BrowserStateSource = PrefsProvider
