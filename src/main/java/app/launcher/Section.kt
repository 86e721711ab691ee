package app.launcher

/**
 * One slot of a tree of parts being built: a block puts the part it builds into the slot's ref,
 * and [newSection] opens a fresh slot for a child part.
 */
class Section {
    private val slot = SectionRef()

    fun getRef(): SectionRef = slot

    fun newSection(): Section = Section()
}
