/*
 * Frame for a suspending Scheduler.schedule call. On resume it stores the result, sets the sign
 * bit of flags and calls schedule again with itself as the continuation.
 */
package app.launcher;

import dralalio.launcher.niagarald.Scheduler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScheduleContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public PurchaseRecord context;
    public ContinuationOwner owner;
    public int label;
    public final Scheduler scheduler;

    public ScheduleContinuation(Scheduler scheduler, Continuation continuationBase) {
        super(continuationBase);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before schedule runs again, marking this frame as resumed; the other
        // bits are kept.
        this.flags |= Integer.MIN_VALUE;
        return scheduler.schedule(null, this);
    }
}
