package app.launcher

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * What a screen entry ([CoroutineImpl]) shows once it is built in a screen (a sheet, popup or
 * dialog): it belongs to the screen's activity, runs its work in its own scope, which ends when
 * it is finished, and holds the launcher's shared client. The screen runs it when it is destroyed.
 */
abstract class ActionOwner(
    screen: CoroutineScope2,
    @JvmField val entry: CoroutineImpl,
    @JvmField val api: ApiClient2
) : Runnable {
    /** The activity of the screen it is shown in (every screen is an activity). */
    @JvmField
    val activity: AppCompatActivity = screen as AppCompatActivity

    @JvmField
    val context: Context = activity

    @JvmField
    val scope: CoroutineScope = MainScope()

    /** What the owner acts on at the moment, if anything. */
    @JvmField
    var target: Any? = null

    @JvmField
    var finished = false

    /** Ends what is shown, once: its work is cancelled and its entry finished. */
    open fun finish() {
        if (finished) return
        finished = true
        scope.cancel()
        entry.finish()
    }

    /** Ends what is shown as its user closes it: the shared host moves on from the entry, so no later screen shows it again. */
    open fun dismiss() {
        finish()
        moveHostOn()
    }

    /** The shared host moves on from the entry, so no later screen shows it again. */
    protected fun moveHostOn() = (org.koin.java.KoinJavaComponent.get<BreakerHost>(BreakerHost::class.java) as AppCompatHost).moveOn(entry)

    /** Lets go of the target and ends what is shown. */
    fun release() {
        target = null
        finish()
    }

    /**
     * An action picked in what is shown was handled, so it closes as a dismissal does (a sheet hides); one picked
     * again while the sheet hides is ignored, as a second tap on its backdrop is (ClickDispatcher 13).
     */
    fun onPopupHandled() {
        if ((this as? BottomSheetDialogBase)?.isDismissing != true) dismiss()
    }

    /** Run when the screen is destroyed. */
    override fun run() = finish()
}
