/*
 * Continuation for EmitHandler's suspending invoke. It holds the flow collector, the delegate and
 * the resume result across suspensions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendResume extends ContinuationImpl {
    public final EmitHandler owner;
    public int suspendState;

    public FlowCollector frame;

    public EmitHandler delegate;

    public Object result;

    public SuspendResume(EmitHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of suspendState on each resume, then re-enters owner.invoke with a
        // null first argument and this continuation.
        this.suspendState |= 0x80000000;
        return this.owner.invoke(null, this);
    }
}
