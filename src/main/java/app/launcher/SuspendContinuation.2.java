package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public int             label;
    public final CoroutineScopeHolder2 scope;
    public Object          result;
    public ProLicense2          owner;

    public SuspendContinuation(CoroutineScopeHolder2 scope, Continuation completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call below as a resume rather than a first
        // entry.
        this.label  |= Integer.MIN_VALUE;
        return CoroutineScopeHolder2.invokeSuspend(this.scope, this);
    }
}
