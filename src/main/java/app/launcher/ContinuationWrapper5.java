/*
 * Holds the state of a suspending TaskProcessor call so its locals survive suspension; when
 * resumed, invokeSuspend stores the result and calls the owner's process again with itself as the
 * continuation.
 */
package app.launcher;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper5 extends ContinuationImpl
{
    public Serializable tag;
    public int firstStep;
    public Serializable secondStep;
    public Object result;
    public PendingEntry[] thirdSteps;
    public BaseActivity fourthStep;
    public int state;
    public final TaskProcessor owner;

    public ContinuationWrapper5(final TaskProcessor owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit marks this object as resumed; the lower bits, which keep the suspension
        // point, are left as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
