package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A {@link CoroutineScope} backed by a fixed context.
 */
public final class CoroutineScopeImpl implements CoroutineScope {
    /**
     * The context of this scope.
     */
    public final CoroutineContextValue context;

    /**
     * Creates a scope with the specified context.
     */
    public CoroutineScopeImpl(CoroutineContextValue coroutineContextValue) {
        this.context = coroutineContextValue;
    }

    @Override
    public final CoroutineContextValue getCoroutineContext() {
        // Always returns the context given to the constructor.
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
