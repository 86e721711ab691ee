package app.launcher

/** Points at the part a child section was filled with. */
data class ValueRef(val value: Any?)
