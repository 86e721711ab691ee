/*
 * Carries the resume state of a suspended SuspendingCaller.call. On resumption it saves the
 * result, sets the sign bit of resumeLabel and calls owner.call again with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resultValue;
    public final SuspendingCaller owner;

    public SuspendingCallContinuation(SuspendingCaller owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.call(null, this);
    }
}
