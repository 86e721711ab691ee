package app.launcher

import android.app.AlertDialog
import android.content.Context
import dralalio.launcher.R
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume

/**
 * Asks what to do with the widget already in the place a new widget goes: stack them
 * (positive, offered only where stacks are allowed), replace it (negative), or neither.
 */
object StackWidgetDialog {
    /** Shown over the activity in front: [context], the widget controller's, is the app's, which has no window. */
    @JvmStatic
    suspend fun ask(context: Context, allowStacking: Boolean): ContinuationCheck {
        // An activity re-created (turned, dark mode) under the question takes its window along, undismissed: it is
        // asked again in the next one shown (null: asked again), whose answer is the one waited for.
        var asked: ContinuationCheck? = null
        while (asked == null) asked = askIn(KoinJavaComponent.get<AppCompatHost>(AppCompatHost::class.java).activityInFront(), allowStacking)
        return asked
    }

    private suspend fun askIn(activity: android.app.Activity, allowStacking: Boolean): ContinuationCheck? =
        suspendCancellableCoroutine { continuation ->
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
            val dialog = builder.create()
            val recreated = androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && !activity.isFinishing && continuation.isActive) continuation.resume(null)
            }
            (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(recreated)
            dialog.setOnDismissListener {
                (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.removeObserver(recreated)
                if (continuation.isActive) continuation.resume(answer)
            }
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
}
