package app.launcher

import android.content.pm.ShortcutInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** How a pinned shortcut is to look on the home screen; handed on with the pin request. */
interface ShortcutTheme

/** A shortcut another app pinned, as the home screen placed it, with the look it was asked with. */
class NewShortcut(
    @JvmField val shortcutInfo: ShortcutInfo,
    @JvmField val theme: ShortcutTheme,
)

/**
 * A shortcut another app asks to pin, published on [model]'s app model while [continuation] waits
 * for the shortcut the home screen places for it.
 */
class PinResult(
    @JvmField val model: LauncherModel,
    @JvmField val continuation: CancellableContinuation<NewShortcut>,
    @JvmField val shortcutInfo: ShortcutInfo,
    @JvmField val theme: ShortcutTheme,
)

/** The launcher's app model as the home screen reads it: other apps' pin requests waiting to be placed. */
class DefaultLauncherAppModel {
    @JvmField val flowRequestPinShortcut = RequestFlow<PinResult>()
}

/** Published requests: [requests] holds those neither answered nor withdrawn, oldest first. */
class RequestFlow<T> {
    private val state = MutableStateFlow<List<T>>(emptyList())
    val requests: StateFlow<List<T>> get() = state

    fun publish(request: T) {
        state.update { it + request }
    }

    fun remove(request: T) {
        state.update { it - request }
    }
}

/** Counts the requests made of the home screen, so that it comes forward when one arrives. */
class RequestNotifier {
    private val count = MutableStateFlow(0L)
    val requests: StateFlow<Long> get() = count

    fun notifyRequest() {
        count.update { it + 1 }
    }
}
