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
    /** The entry that built the sheet. */
    val preferences: CoroutineImpl
        get() = entry
}
