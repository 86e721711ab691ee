/*
 * Holds the suspended state of a coroutine run by FlowCollectorHolder.resume. The fields keep the
 * values that must survive a suspension, and invokeSuspend re-enters resume with this object so it
 * can continue from label.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final FlowCollectorHolder holder;

    public Ref.ObjectRef pendingCollector;

    public FlowCollector collector;

    public long startTime;

    public FlowCollectorHolder savedHolder;

    public FlowCollectorContinuation(FlowCollectorHolder flow, Continuation completion) {
        super(completion);
        this.holder = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and null rather than real arguments, so resume gets its saved state back
        // through this continuation.
        return this.holder.resume(0L, null, this);
    }
}
