package app.launcher

/*
 * The hint LauncherBackgroundTask 3 shows before pinning a shortcut that needs the user's
 * confirmation (CheckItem.requiresConfirmation), until it was dismissed. Which shortcuts need it,
 * the setting that keeps its dismissal and its dialog are not in these sources: these are the
 * shapes kind 3 uses, and each member throws naming itself.
 */

/** The settings as kind 3 reads the hint's state from them. */
fun SettingsStore.current(): ShortcutPinHint = ShortcutPinHint()

class ShortcutPinHint {
    val hintDismissed: Boolean
        get() = throw UnsupportedOperationException("the shortcut pin hint's dismissal setting is not in these sources")
}

/** What posts the hint's dialog request. */
class DialogLauncher {
    val dispatcher: EventDispatcher
        get() = throw UnsupportedOperationException("the shortcut pin hint's dialog launcher is not in these sources")
}

class DialogRequest(@JvmField val kind: Int)

class DispatchAction(@JvmField val kind: Int, @JvmField val launcher: DialogLauncher, @JvmField val request: DialogRequest) : Runnable {
    override fun run(): Unit =
        throw UnsupportedOperationException("dialog request ${request.kind} (action $kind) is not in these sources")
}

fun EventDispatcher.post(action: DispatchAction) = action.run()
