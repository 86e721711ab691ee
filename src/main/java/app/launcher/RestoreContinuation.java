/*
 * Holds the suspended state, tag and wait handle of CoroutineScopeHolder2.restore and calls that
 * method again when resumed.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RestoreContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final CoroutineScopeHolder2 dispatcher;
    public String tag;
    public WidgetHolder waitHandle;

    public RestoreContinuation(CoroutineScopeHolder2 dispatcher, Continuation completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value and sets the sign bit of stateFlags, then calls the static
        // restore with the same dispatcher, null for both middle arguments and this object as the
        // continuation.
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return CoroutineScopeHolder2.restore(this.dispatcher, null, null, this);
    }
}
