package app.launcher

import android.app.AlertDialog
import android.content.Context
import dralalio.launcher.R
import org.koin.java.KoinJavaComponent

/**
 * Asks what to do with the widget already in the place a new widget goes: stack them
 * (positive, offered only where stacks are allowed), replace it (negative), or neither.
 */
object StackWidgetDialog {
    /** Shown over the activity in front (asked again over a re-created one): [context], the widget controller's, is the app's, which has no window. */
    @JvmStatic
    suspend fun ask(context: Context, allowStacking: Boolean): ContinuationCheck =
        KoinJavaComponent.get<AppCompatHost>(AppCompatHost::class.java).ask { activity ->
            var answer = ContinuationCheck.NEUTRAL
            val builder = AlertDialog.Builder(activity)
                .setNegativeButton(R.string.dialog_widgets_favorites_replace_positive) { _, _ ->
                    answer = ContinuationCheck.NEGATIVE
                }
            if (allowStacking) {
                builder.setTitle(R.string.widget_stack_create_dialog_title)
                    .setPositiveButton(R.string.widget_stack_create_dialog_button) { _, _ ->
                        answer = ContinuationCheck.POSITIVE
                    }
            } else {
                builder.setMessage(R.string.no_widget_stack_replace_notice)
            }
            builder.create() to { answer }
        }
}
