package app.launcher

/**
 * The home screen's side of the app popups: where the apps a popup lists and its notification
 * entries come from, the popup shown now and the reply draft kept between popups (for ten
 * minutes, and only while the popups opened are its app's).
 */
class PopupHost(
    @JvmField val itemSource: AppSource,
    @JvmField val loader: EntryLoader
) {
    /** The apps a popup lists for an item: the item itself, or the apps it groups. */
    fun interface AppSource {
        fun loadItems(item: AppItem): Collection<AppItem>
    }

    /** The entries (notifications) a popup shows for an item. */
    fun interface EntryLoader {
        suspend fun load(item: AppItem, options: LoadOptions): List<PopupEntry>
    }

    @JvmField
    var current: AdapterHolder? = null

    @JvmField
    var draft: ReplyDraft? = null

    /** The reply draft as a popup's opening reads it (PopupManager.setPopupState): forgotten ten minutes after it was typed, or for another app's popup. */
    var lastPopup: ReplyDraft?
        get() = draft
        set(value) {
            draft = value
        }

    /** Closes the popup shown now, if any. */
    fun hideHost() {
        val popup = current ?: return
        current = null
        popup.dismiss()
    }

    /** Closes the popup and forgets the notification it was opened on. */
    fun reset() {
        lastPopup = null
        hideHost()
    }
}
