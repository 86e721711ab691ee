/*
 * A continuation that resumes a suspended suspendStep call. The index field holds a counter across
 * the suspension.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableSuspend extends ContinuationImpl {
    public int label;
    public Object result;
    public int index;
    public final SuspendStateMachine owner;

    public ResumableSuspend(SuspendStateMachine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        ResumableSuspend continuation = this;
        int flags = continuation.label;
        // The sign bit marks the continuation as resumed. suspendStep then receives zero or null
        // for every other argument.
        continuation.label = flags | Integer.MIN_VALUE;

        return owner.suspendStep(0, null, 0, null, continuation);
    }
}
