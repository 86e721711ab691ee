package app.launcher

/**
 * Reply text typed into a popup and not sent, kept for the app it was typed for.
 */
data class ReplyDraft(
    @JvmField val target: AppTarget,
    @JvmField val time: Long,
    @JvmField val text: String
) {
    /** When it was typed, as the popup's opening reads it (PopupHost.lastPopup). */
    val timestamp: Long get() = time
}
