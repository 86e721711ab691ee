/*
 * Continuation frame for a suspend call: on resume it stores the result, sets the sign bit of
 * label and re-enters the SuspendFunction body, passing itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ContinuationImpl3 extends ContinuationImpl{
    public int label;
    public Scope2 scope;
    public Object result;
    public Unit handler;
    public SuspendFunction next;
    public final SuspendFunction body;

    public ContinuationImpl3(SuspendFunction suspendFunction, Continuation continuation) {
            // The caller's continuation becomes the completion that ContinuationImpl resumes when
            // this frame finishes.
            super(continuation);
        this.body = suspendFunction;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.body.accept(null, this);
    }
}
