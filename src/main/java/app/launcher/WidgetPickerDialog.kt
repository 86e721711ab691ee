package app.launcher

import android.app.AlertDialog
import dralalio.launcher.R
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume

/**
 * Lets the user pick one widget of a full stack, the one a new widget replaces.
 */
object WidgetPickerDialog {

    /** The widgets picked; empty when the dialog was dismissed. */
    class Picked(@JvmField val selected: List<ClassSourceRecord>)

    /** Shown over the activity in front, as [StackWidgetDialog.ask] is. */
    @JvmStatic
    suspend fun pick(widgets: List<ClassSourceRecord>): Picked {
        val activity = KoinJavaComponent.get<AppCompatHost>(AppCompatHost::class.java).activityInFront()
        return suspendCancellableCoroutine { continuation ->
            var picked: ClassSourceRecord? = null
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.widget_stack_full_dialog_title)
                .setItems(widgets.map { it.label }.toTypedArray()) { _, which -> picked = widgets[which] }
                .create()
            dialog.setOnDismissListener {
                if (continuation.isActive) continuation.resume(Picked(listOfNotNull(picked)))
            }
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }
}
