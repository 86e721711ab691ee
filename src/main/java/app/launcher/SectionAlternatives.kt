package app.launcher

/** A part with a main choice and the other choices built before it, in their order. */
data class SectionAlternatives(val main: ValueRef, val others: List<ValueRef>)
