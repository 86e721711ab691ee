/*
 * A continuation that resumes a suspended owner.resume call.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableCall3 extends ContinuationImpl {
    public int label;
    public Object result;
    public final CallOwner owner;

    public ResumableCall3(CallOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        ResumableCall3 continuation = this;
        int flags = continuation.label;
        // Setting the sign bit marks the continuation as resumed, so owner.resume can tell it
        // apart from a fresh call.
        continuation.label = flags | Integer.MIN_VALUE;

        return owner.resume(null, continuation);
    }
}
