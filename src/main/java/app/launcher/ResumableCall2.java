/*
 * Keeps the suspended state of a ResumableOwner.resume call; invokeSuspend stores the delivered
 * result and re-enters resume with this frame.
 */
package app.launcher;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableCall2 extends ContinuationImpl {
    public final ResumableOwner owner;
    public Object completion;
    public int label;
    public Serializable extra;
    public Object result;
    public int state;
    public ResumableCall2(ResumableOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed in, so the lower bits of label survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
