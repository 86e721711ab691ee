package dralalio.launcher.notification.batching

import android.app.Activity
import android.content.Intent
import app.launcher.NotificationPresenterImpl
import org.koin.android.ext.android.get

/** Shows the batched notifications once their summary ("arrived") is tapped. */
class BatchedNotificationsActivity : Activity() {

    /** How the batch is shown; the presenter is told it with each batch. */
    @JvmField var mode = 0

    /** The presenter that lays the batch out in this activity. */
    fun controller(): NotificationPresenterImpl = get()

    companion object {
        /** The flags the activity is started with from the summary notification. */
        @JvmField val CLASS_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
