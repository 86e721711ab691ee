package app.launcher

import android.app.AlertDialog
import android.content.Context
import dralalio.launcher.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Lets the user pick one widget of a full stack, the one a new widget replaces.
 */
object WidgetPickerDialog {

    /** The widgets picked; empty when the dialog was dismissed. */
    class Picked(@JvmField val selected: List<ClassSourceRecord>)

    @JvmStatic
    suspend fun pick(context: Context, widgets: List<ClassSourceRecord>): Picked =
        suspendCancellableCoroutine { continuation ->
            var picked: ClassSourceRecord? = null
            val dialog = AlertDialog.Builder(context)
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
