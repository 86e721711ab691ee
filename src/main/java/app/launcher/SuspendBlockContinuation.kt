@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import androidx.room.RoomDatabase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendBlockContinuation(
    val scope: RoomDatabase,
    continuation: Continuation<Any?>?,
    block: Function<*>,
    val kind: Int
) : suspend (Repository) -> Any? {
    /**
     * Construction throws ClassCastException unless block is a SuspendLambda.
     */
    val completion: Function<*> = block as SuspendLambda
    var savedState: Any? = null

    // Runs the block on the repository in immediate mode; the session is acquired
    // before and released after whenever the repository check fails.
    suspend fun runBody(input: Any?): Any? {
        val repository = savedState as Repository
        if (!repository.check()) {
            scope.session!!.acquire()
        }
        // Any nonzero kind is passed on as 1, so ActionBlock only ever receives 0 or 1.
        val result = repository.perform(Mode.IMMEDIATE, ActionBlock(null, completion as Function<*>, if (kind == 0) 0 else 1))
        // check() is evaluated again here, so the release runs only if the check also fails after
        // perform.
        if (!repository.check()) {
            val session = scope.session!!
            session.lock.release(session.owner, session.token)
        }
        return result
    }

    override suspend fun invoke(repository: Repository): Any? =
        (create(null, repository) as SuspendBlockContinuation).runBody(Unit)

    fun create(continuation: Continuation<Any?>?, state: Any?): SuspendBlockContinuation =
        SuspendBlockContinuation(scope, continuation, completion as Function<*>, if (kind == 0) 0 else 1).also {
            // The state becomes the repository that runBody casts from savedState, so it must be a
            // Repository.
            it.savedState = state
        }
}
