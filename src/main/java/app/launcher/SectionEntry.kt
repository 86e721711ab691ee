package app.launcher

/** A named part: its name and the child part it stands for. */
data class SectionEntry(val name: String, val value: ValueRef)
