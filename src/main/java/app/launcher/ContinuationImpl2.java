/*
 * Continuation for SuspendOuter.runSuspend: on resumption it stores the result and calls
 * runSuspend again, passing itself so that call can read label and result.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationImpl {
    public int flags;
    public int label;
    public final SuspendOuter outer;
    public Object result;

    public ContinuationImpl2(SuspendOuter suspendOuter, Continuation completion) {
        super(completion);
        this.outer = suspendOuter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the other bits unchanged.
        this.label |= 0x80000000;
        SuspendOuter suspendOuter = this.outer;
        return suspendOuter.runSuspend(0, null, 0, null, this);
    }
}
