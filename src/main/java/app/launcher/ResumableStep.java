/*
 * Keeps the suspended state of a StepOwner.runStep call; invokeSuspend saves the delivered value
 * in completion, then re-enters runStep with this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableStep extends ContinuationImpl {
    public final StepOwner owner;
    public Object completion;
    public int state;
    public ResumableStep(StepOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object completion) {
        this.completion = completion;
        // Here the sign bit goes on state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runStep(null, null, this);
    }
}
