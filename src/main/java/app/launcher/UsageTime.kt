package app.launcher

import kotlin.time.Duration

private val boxImpl = Duration::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
private val unboxImpl = Duration::class.java.getMethod("unbox-impl")

/**
 * The kotlin.time.Duration whose raw value Java code carries as a long (UsageSummary.totalTime).
 */
@Suppress("FunctionName")
fun UsageTime(rawValue: Long): Duration = boxImpl.invoke(null, rawValue) as Duration

/** The raw long value Java code carries for [duration] (the reverse of [UsageTime]). */
fun rawUsageTime(duration: Duration): Long = unboxImpl.invoke(duration) as Long
