package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * The coroutine-context key the job of a lifecycle-bound scope is found under (kotlinx's Job.Key),
 * so the scope's coroutines can be cancelled with their lifecycle.
 */
public final class ListenerRegistrationKey {
    public static final CoroutineContext.Key<Job> KEY = Job.Key;

    private ListenerRegistrationKey() {
    }
}
