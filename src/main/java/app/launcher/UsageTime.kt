package app.launcher

import kotlin.time.Duration

/**
 * The kotlin.time.Duration whose raw value Java code carries as a long (UsageSummary.totalTime).
 */
@Suppress("FunctionName")
fun UsageTime(rawValue: Long): Duration =
    Duration::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, rawValue) as Duration

/** The raw long value Java code carries for [duration] (the reverse of [UsageTime]). */
fun rawUsageTime(duration: Duration): Long =
    Duration::class.java.getMethod("unbox-impl").invoke(duration) as Long
