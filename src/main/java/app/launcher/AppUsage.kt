package app.launcher

import kotlin.time.Duration

/**
 * One app with its foreground time over the queried range, as the wellbeing survey lists it.
 */
class AppUsage(@JvmField val item: AppItem, val usageDuration: Duration)
{
    /** [usageDuration] as the raw long Java code carries a Duration in (DurationFormatter reads it). */
    @JvmField
    val duration: Long = rawUsageTime(usageDuration)
}
