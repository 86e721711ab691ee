/*
 * A continuation that stores the value it is resumed with in result. It then re-enters
 * WrappedCall.collectSafely, passing a null first argument and itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation6 extends ContinuationImpl {

    public final WrappedCall invoker;

    public ResultContinuation6(WrappedCall invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    public Object savedValue;
    public Object result;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // set the high bit before re-entering the call
        this.resumeState |= Integer.MIN_VALUE;
        return invoker.collectSafely(null, this);
    }
}
