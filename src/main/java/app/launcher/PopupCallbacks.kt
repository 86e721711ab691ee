package app.launcher

/**
 * An app popup as its host drives it: the popup widget it shows now, its attach to and detach
 * from the notification updates, and showing it on an activity.
 */
interface PopupCallbacks {
    var currentPopup: ClassSourceRecord?

    fun onAttach()

    fun onDetach()

    suspend fun showPopup(activity: CoroutineScope2): AdapterHolder
}
