package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the launcher actions that work in a coroutine scope (AssistActionItem 25 launches
 * ScopedActionJobLambda in it).
 */
public final class ScopedActionHandler {
    public final CoroutineScope coroutineScope;
    /** What the job's rows open their items through. */
    public final PrivateSpaceSettings host;

    public ScopedActionHandler(CoroutineScope coroutineScope, PrivateSpaceSettings host) {
        this.coroutineScope = coroutineScope;
        this.host = host;
    }
}
