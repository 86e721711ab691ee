package app.launcher

import android.app.AlertDialog
import android.content.Context
import dralalio.launcher.R

/**
 * Asks whether the widget may be added where widget stacks are not available, replacing what is
 * there.
 */
class ConfirmWidgetDialog(@JvmField val widget: ClassSourceRecord) {

    /**
     * Shows the dialog; [onAnswer] gets the button pressed, or NEUTRAL when it was dismissed.
     */
    fun show(context: Context, onAnswer: (ContinuationCheck) -> Unit): AlertDialog {
        var answer = ContinuationCheck.NEUTRAL
        val dialog = AlertDialog.Builder(context)
            .setTitle(widget.label)
            .setMessage(R.string.no_widget_stack_replace_notice)
            .setPositiveButton(R.string.dialog_widgets_favorites_replace_positive) { _, _ ->
                answer = ContinuationCheck.POSITIVE
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer = ContinuationCheck.NEGATIVE }
            .create()
        dialog.setOnDismissListener { onAnswer(answer) }
        dialog.show()
        return dialog
    }
}
