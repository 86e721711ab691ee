package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * Lays a batch of notifications out in BatchedNotificationsActivity: each batch the activity
 * loads is handed on with the activity's mode, and the views that show it observe [shown].
 */
class NotificationPresenterImpl {
    /** The batch now shown and the mode it is shown in. */
    val shown = MutableLiveData<Pair<Any, Int>>()

    fun notify(batch: Any, mode: Int) {
        shown.postValue(batch to mode)
    }
}
