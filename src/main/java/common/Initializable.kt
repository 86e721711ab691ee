package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A component that has work to do once the app has started (see [ComponentRegistry]). */
interface Initializable {
    suspend fun initialize()
}

/** The components that registered for start-up work; [initializeAll] runs each once, in order. */
class ComponentRegistry {
    @JvmField val components = ArrayList<Initializable>()

    suspend fun initializeAll() {
        for (component in components.toList()) component.initialize()
    }

    /** Runs [initializeAll] in [scope] without waiting for it (the app's start does this). */
    fun launchInitializeAll(scope: CoroutineScope): Job = scope.launch { initializeAll() }
}
