package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

/**
 * A {@link CoroutineScope} backed by a fixed context.
 */
public final class CoroutineScopeImpl implements CoroutineScope {
    /**
     * The context of this scope.
     */
    public final CoroutineContext context;

    /**
     * Creates a scope with the specified context.
     */
    public CoroutineScopeImpl(CoroutineContext coroutineContextValue) {
        this.context = coroutineContextValue;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Always returns the context given to the constructor.
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
