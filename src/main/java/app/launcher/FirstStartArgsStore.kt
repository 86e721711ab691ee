package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands the arguments of the next first-start screen to FirstStartFragment, which reads them when
 * it is created; they are cleared once the first start closes.
 */
class FirstStartArgsStore {
    val pendingArgs = MutableStateFlow<FirstStartFragmentArgs?>(null)
}
