package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the launcher actions that work in a coroutine scope (AssistActionItem 25 launches
 * ScopedActionJobLambda in it).
 */
public final class ScopedActionHandler {
    public final CoroutineScope coroutineScope;

    public ScopedActionHandler(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
