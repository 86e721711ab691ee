package app.launcher

import kotlin.time.Duration

/**
 * One app with its foreground time over the queried range, as the wellbeing survey lists it.
 */
class AppUsage(@JvmField val item: AppItem, val usageDuration: Duration)
