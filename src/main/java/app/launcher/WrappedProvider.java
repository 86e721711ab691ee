/*
 * Provider that delegates drawable creation and passes each successful result through a wrapper
 * function, whether the delegate returns at once or resumes later through its continuation.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class WrappedProvider implements Provider {
    public final Provider delegate;
    public final Function1 wrapper;

    /**
     * When given a WrappedProvider, only its delegate is kept, so that provider's own wrapper is
     * not applied; only this wrapper runs.
     */
    public WrappedProvider(Provider provider, Function1 function) {
        this.wrapper = function;
        // Unwrap nested wrappers so the delegate is always the innermost provider
        this.delegate = provider instanceof WrappedProvider ? ((WrappedProvider) provider).delegate : provider;
    }

    /** The delegate's drawable passed through the wrapper, also when the delegate suspends. */
    @Override
    public Object createDrawable(int id, Function1 listener, int validCount, java.util.Random random, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.Continuation wrapped = new kotlin.coroutines.Continuation() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // Failures are resumed untouched so exceptions reach the caller; only success
                // values are wrapped.
                continuation.resumeWith(result instanceof kotlin.Result.Failure ? result : wrapper.invoke(result));
            }
        };
        Object result = delegate.createDrawable(id, listener, validCount, random, wrapped);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : wrapper.invoke(result);
    }
}
