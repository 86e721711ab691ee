@file:JvmName("FailureState")

package app.launcher

/**
 * Boxes a raw result value (a value, or the failure kotlin's Result holds) into the Result object
 * that a suspend function returning Result hands on.
 */
fun box(value: Any?): Any = Result.success(value)

/** The value of an outcome carried as a value (a Result, or the value itself); null for a failure or none. */
fun find(outcome: Any?): Any? = when {
    outcome == null || ResultUtil.exceptionOf(outcome) != null -> null
    outcome is Result<*> -> outcome.getOrNull()
    else -> outcome
}
