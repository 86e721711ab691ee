/*
 * Runs the worker task on its dispatcher, turns every outcome into a result, and passes that
 * result to the task runner.
 */
package app.launcher

import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

suspend fun WorkerDelegate.runWorkSafely(): Any? {
    val result: Result = try {
        withContext(dispatcher) { doWorkTask() }
    } catch (e: WorkerStoppedException) {
        StoppedResult(e.reason)
    } catch (e: CancellationException) {
        FailedResult()
    } catch (e: Throwable) {
        WorkLogger.get()
        FailedResult()
    }
    return taskRunner.execute(ResultHandler(3, result, this))
}
