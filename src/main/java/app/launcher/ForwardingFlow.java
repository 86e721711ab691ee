/*
 * Implements a flow interceptor by forwarding both calls to a wrapped delegate. The engine is
 * passed through untouched, while each invocation first wraps the caller's callback in a
 * ForwardingBlock and then hands the delegate that wrapper together with the same continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

public final class ForwardingFlow implements FlowInterceptor  {
    public final FlowInterceptor delegate;

    public ForwardingFlow(FlowInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getEngine() {
        // The delegate's engine is returned as is, so both interceptors share one flow.
        return delegate.getEngine();
    }

    @Override
    public final Object invoke(PairCallback callback, Continuation completion) {
        // Wraps the callback before handing it to the delegate
        ForwardingBlock block = new ForwardingBlock(callback, null, 3);
        return delegate.invoke(block, completion);
    }

}
