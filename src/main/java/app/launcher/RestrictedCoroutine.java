package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class for coroutines with restricted suspension; they only run in the empty context.
 */
public abstract class RestrictedCoroutine extends ContinuationImpl {

    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion skips this check; any other context is rejected, which matches
        // getContext below.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    // Restrict the context
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
