package app.launcher

/** A numeric id kept as a value. */
data class IdValue(val id: Int)
