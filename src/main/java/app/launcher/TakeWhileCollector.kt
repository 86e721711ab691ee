@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that stores the first emitted value that matches the specified [predicate]
 * in [result] and throws [AbortFlowException] to abort the flow collection.
 */
class TakeWhileCollector<T>(
    @JvmField val predicate: suspend (T) -> Boolean,
    @JvmField val result: ObjectRef<T>,
    @JvmField val kind: Int,
) : FlowCollector<T> {
    /**
     * Values failing the predicate are ignored and collection continues.
     */
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            result.element = value
            // Thrown after storing the value; the caller must catch it to end collection.
            throw AbortFlowException(this)
        }
    }
}
