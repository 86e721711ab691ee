package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the private space is hidden, as PrivateSpaceSettings applies it (toggled by launcher
 * action 32 or set from the private space's settings): the settings broadcast the stored choice to
 * the rest of the launcher ([StateBroadcaster]) and then update the home screen's state with it
 * ([UiState]); both land in [hidden], which the launcher's parts read or collect. Null until the
 * choice is first applied.
 */
class PrivateSpaceVisibility : UiState, StateBroadcaster {
    private val state = MutableStateFlow<Boolean?>(null)

    /** The private space's last applied visibility: true hidden, false shown. */
    val hidden: StateFlow<Boolean?> = state.asStateFlow()

    override fun broadcast(hidden: Boolean) {
        state.value = hidden
    }

    override fun update(hidePrivateSpace: Boolean) {
        state.value = hidePrivateSpace
    }
}
