package app.launcher

/**
 * The leisure-app screen's name for the usage source it is handed (its usageSource): the apps'
 * foreground use as UsageStatsManager records it.
 */
typealias UsageWatcher = dralalio.launcher.usage.stats.UsageSource
