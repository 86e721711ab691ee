package app.launcher

/**
 * The app popup as its rows and views call it: a row asks to answer its notification with the
 * text given (or, with none, to open the reply field; true when the popup takes it), the popup's
 * layout was changed by a drag, and the data of a row changed. A tile's reply chip reaches
 * askForReply as the dots provider's entry handler (ClickHandler kind 0).
 */
interface ReplyPopupListener : EntryHandler {
    fun askForReply(action: PendingPopup, replyText: CharSequence?): Boolean

    fun onLayoutInvalidated()

    fun onDataChanged(result: DataChange)

    override fun handle(entry: ActiveEntry, extra: Any?): Boolean = askForReply(entry, extra as CharSequence?)
}
