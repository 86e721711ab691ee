/*
 * Keeps the label and result for a suspended SuspendTask call. Resuming stores the result, sets
 * the label's high bit and hands this continuation back to the owner's resumeWith.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends ContinuationImpl {
    public final SuspendTask owner;

    public int label;
    public Object result;

    public ResumeContinuation4(SuspendTask owner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(this);
    }
}
