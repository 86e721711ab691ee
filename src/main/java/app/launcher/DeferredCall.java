/*
 * Keeps the suspended state of an owner.resume call: its fields carry the job, lists, payload and
 * locals across suspensions, and invokeSuspend passes a result back in.
 */
package app.launcher;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class DeferredCall extends ContinuationImpl {
    public Job job;
    public FlowCollectorHolder context;
    public Ref.ObjectRef inputList;
    public Ref.ObjectRef outputList;
    public Serializable payload;
    public boolean isDone;
    public int labelIndex;
    public Object localValue;
    public Object result;
    public final DeferredOwner owner;

    public DeferredCall(DeferredOwner deferredOwner, Continuation completion) {
        super(completion);
        owner = deferredOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelIndex while keeping its low bits, then re-enters owner.resume
        // with this same object so it continues from the saved fields.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.resume(false, null, this);
    }
}
