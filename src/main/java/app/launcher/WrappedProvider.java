package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Provider that pairs a delegate provider with a wrapping function.
 */
public final class WrappedProvider implements Provider {
    public final Provider delegate;
    public final Function1 wrapper;

    /**
     * Wrapping a wrapper keeps only the innermost delegate; the outer function replaces the inner
     * one.
     */
    public WrappedProvider(Provider provider, Function1 function) {
        this.wrapper = function;
        // Unwrap nested wrappers so the delegate is always the innermost provider
        this.delegate = provider instanceof WrappedProvider ? ((WrappedProvider) provider).delegate : provider;
    }
}
