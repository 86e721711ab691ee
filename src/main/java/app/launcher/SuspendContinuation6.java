/*
 * Holds the suspended state of a collect call on a PurchaseChannel. On resume it stores the result
 * and calls collect again with itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation6 extends ContinuationImpl {
    public SuspendState state;
    public Object value;
    public final PurchaseChannel owner;
    public FlowCollector context;
    public Job sink;
    public PurchaseChannel action;
    public Object result;
    public int label;

    public SuspendContinuation6(PurchaseChannel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the re-entered collect
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
