/*
 * Continuation that records the value it is resumed with, sets the sign bit of label, and
 * re-enters the dispatcher's invoke with itself as the third argument.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendBody dispatcher;
    public Object result;
    public int label;

    public ResumableContinuation(SuspendBody dispatcher, Continuation completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return dispatcher.invoke(null, null, this);
    }
}
