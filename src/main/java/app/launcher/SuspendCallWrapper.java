/*
 * Resumes SuspendCallTarget.runCall after a suspension: it stores the value it was resumed with,
 * sets the resumed flag in state, and calls runCall again with itself so the call continues.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallWrapper extends ContinuationImpl {
    public int state;
    public Object result;
    public final SuspendCallTarget this$0;

    public SuspendCallWrapper(SuspendCallTarget owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return SuspendCallTarget.runCall(this.this$0, null, null, 0, false, this);
    }
}
