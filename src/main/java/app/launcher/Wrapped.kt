package app.launcher

/** A part that is plain text. */
data class Wrapped(val text: String)
