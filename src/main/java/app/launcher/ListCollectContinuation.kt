/*
 * Runs queued actions through a shared collect scope, then marks collection done under the lock
 * and returns the value with its hash.
 */
package app.launcher

import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

// Runs every pending action against a mutex-guarded scope, then reports the collected value.
suspend fun collectList(scope: CoroutineScopeHolder, state: ReminderRepository): ResultValue {
    val mutex = Mutex()
    val doneFlag = Ref.BooleanRef()
    val valueRef = ObjectRef<Any?>()
    valueRef.value = scope.awaitResult(track = true).value
    val collectScope = CollectScope(mutex, doneFlag, valueRef, scope)
    state.items?.forEach { action -> action(collectScope) }
    // Clearing the list keeps a later call from rerunning these actions.
    state.items = null
    mutex.lock()
    try {
        doneFlag.element = true
    } finally {
        mutex.unlock(owner = null)
    }
    // A null value gives flags 0.
    return ResultValue(value = valueRef.value, flags = valueRef.value?.hashCode() ?: 0, result = scope.delayProvider.delay())
}
