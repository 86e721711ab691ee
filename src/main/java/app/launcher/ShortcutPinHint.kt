package app.launcher

import android.content.SharedPreferences
import common.setMessage
import common.setTitleAndOptions
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import org.koin.java.KoinJavaComponent

/*
 * The hint LauncherBackgroundTask 3 shows before pinning a shortcut that needs the user's
 * confirmation (CheckItem.requiresConfirmation), until it was dismissed: a pinned platform
 * shortcut only works while the launcher is the default home app. Its OK button keeps the
 * dismissal and pins the shortcut.
 */

/** The preference that keeps the hint's dismissal. */
const val KEY_SHORTCUT_PIN_HINT_DISMISSED = "dralalio.launcher.key.SHORTCUT_PIN_HINT_DISMISSED"

/** The settings as kind 3 reads the hint's state from them (the app's preferences). */
fun SettingsStore.current(): ShortcutPinHint =
    ShortcutPinHint(KoinJavaComponent.get(SharedPreferences::class.java) as SharedPreferences)

class ShortcutPinHint(private val preferences: SharedPreferences) {
    val hintDismissed: Boolean
        get() = preferences.getBoolean(KEY_SHORTCUT_PIN_HINT_DISMISSED, false)
}

/**
 * What posts the hint's dialog request, to itself: [show] puts a dialog's setup on the details
 * popup's screen, [pin] pins the shortcut and adds it to the app list once the hint is confirmed.
 */
class DialogLauncher(
    @JvmField val preferences: SharedPreferences,
    @JvmField val show: (Function1<DialogBuilder, Unit>) -> Any?,
    @JvmField val pin: Runnable
) : EventDispatcher {
    val dispatcher: EventDispatcher
        get() = this
}

/** Request kind 1 is the shortcut pin hint. */
class DialogRequest(@JvmField val kind: Int)

/** Action kind 25 shows the dialog of a request (LauncherBackgroundTask 3). */
class DispatchAction(@JvmField val kind: Int, @JvmField val launcher: DialogLauncher, @JvmField val request: DialogRequest) : Runnable {
    override fun run() {
        if (request.kind != 1) throw SwitchCaseException(request.kind)
        launcher.show { dialog ->
            val context = dialog.context
            dialog.setTitle(context.getText(R.string.category_shortcuts))
            dialog.setMessage(context.getText(R.string.error_shortcut_not_default), 6)
            dialog.setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, { _: Any? ->
                launcher.preferences.edit().putBoolean(KEY_SHORTCUT_PIN_HINT_DISMISSED, true).apply()
                launcher.pin.run()
            }, 26)
        }
    }
}

fun EventDispatcher.post(action: DispatchAction) = action.run()
