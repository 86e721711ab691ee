package app.launcher

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** The whole number of [unit]s in [duration], rounded toward zero. */
fun part(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
