package app.launcher

/** The finished part of a section, taken out of its slot. */
data class SectionValue(val value: Any?)
