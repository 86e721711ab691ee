package app.launcher

/** An outcome a suspend body hands back boxed, as kotlin.Result boxes it: [value] is the value or a ResultFailure. */
class ResultValue(@JvmField val value: Any?)

/** A failed outcome, as kotlin.Result holds a failure: [exception] tells why. */
class ResultFailure(@JvmField val exception: Throwable)
