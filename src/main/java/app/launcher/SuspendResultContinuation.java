/*
 * Holds the suspended state of SuspendOwner.run and re-enters run with this continuation when it
 * resumes.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public final SuspendOwner owner;

    public SuspendResultContinuation(final SuspendOwner owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        label |= Integer.MIN_VALUE;
        // The other arguments are null because the state it needs is carried in this continuation.
        final Object obj = this.owner.run(null, null, null, this);
        // A suspension marker passes through untouched so the caller suspends too; any finished
        // value is wrapped by FailureState.box.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : FailureState.box(obj);
    }
}
