/*
 * Coroutine continuation for SuspendBlock's suspending invoke. It keeps the saved state and the
 * resume result between suspensions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final SuspendBlock owner;
    public int suspendState;
    public FrameValue frame;
    public int label;
    public Object result;

    public ResumeContinuation2(SuspendBlock owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label on each resume, before re-entering owner.invoke with this
        // continuation.
        this.label |= -2147483648;
        return this.owner.invoke(this);
    }
}
