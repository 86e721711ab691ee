package app.launcher

import android.app.AlertDialog
import dralalio.launcher.R
import org.koin.java.KoinJavaComponent

/**
 * Lets the user pick one widget of a full stack, the one a new widget replaces.
 */
object WidgetPickerDialog {

    /** The widgets picked; empty when the dialog was dismissed. */
    class Picked(@JvmField val selected: List<ClassSourceRecord>)

    /** Shown over the activity in front, as [StackWidgetDialog.ask] is. */
    @JvmStatic
    suspend fun pick(widgets: List<ClassSourceRecord>): Picked =
        KoinJavaComponent.get<AppCompatHost>(AppCompatHost::class.java).ask { activity ->
            var picked: ClassSourceRecord? = null
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.widget_stack_full_dialog_title)
                .setItems(widgets.map { it.label }.toTypedArray()) { _, which -> picked = widgets[which] }
                .create()
            dialog to { Picked(listOfNotNull(picked)) }
        }
}
