@file:JvmName("FailureState")

package app.launcher

/**
 * Boxes a raw result value (a value, or the failure kotlin's Result holds) into the Result object
 * that a suspend function returning Result hands on.
 */
fun box(value: Any?): Any = Result.success(value)
