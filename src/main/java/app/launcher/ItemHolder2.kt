package app.launcher

/**
 * A titled sheet: what a [TitleBuilderCoroutine] shows in a screen, under the title its listener
 * composed.
 */
open class ItemHolder2(
    screen: CoroutineScope2,
    entry: CoroutineImpl,
    api: ApiClient2,
    @JvmField val title: CharSequence
) : ActionOwner(screen, entry, api) {
    init {
        // The sheet is the dialog the entry's listener filled; once it closes, the shared host
        // moves on from the entry, so no other screen shows it again.
        entry.builder?.let { builder ->
            builder.show()
            builder.dialog.setOnDismissListener {
                builder.finish(builder.state, false)
                moveHostOn()
            }
        }
    }

    /** The entry that built the sheet. */
    val preferences: CoroutineImpl
        get() = entry
}
