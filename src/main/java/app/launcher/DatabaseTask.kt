/*
 * Runs a single load through scheduler.loadSection at the given priority, optionally launching
 * itself on the supplied scope at construction, and passes the answer to onResult; subclasses
 * build the request from the collector.
 */
package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class DatabaseTask<R>(
    autoStart: Boolean,
    scope: CoroutineScope,
    @JvmField protected val scheduler: LauncherModel,
    @JvmField protected val database: Database,
    protected val priority: Int,
) {
    private var started = false

    init {
        if (autoStart) {
            scope.launch { execute() }
        }
    }

    protected abstract fun buildRequest(collector: ResultCollector): Any?

    private suspend fun execute() {
        // Throws IllegalArgumentException if execute runs a second time on the same task.
        require(started.not())
        started = true

        val answer = scheduler.loadSection(priority) { buildRequest(it as ResultCollector) }
        onResult(answer)
    }

    protected open fun onResult(result: Any?) {
    }
}
