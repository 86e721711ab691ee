package app.launcher

/**
 * The outcome of a suspend call handed back as one object: [value] is the result itself, or a
 * failure box holding the error.
 */
class ResultBox(@JvmField val value: Any?)
