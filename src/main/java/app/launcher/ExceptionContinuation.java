/*
 * Continuation state for FailureHandling.handle: it holds the resumed result, a label and an
 * exception slot, and re-enters handle with null arguments on each resume.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ExceptionContinuation extends ContinuationImpl {
    public Throwable exception;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return FailureHandling.handle(null, null, null, this);
    }

    public ExceptionContinuation(Continuation continuation) {
        super(continuation);
    }
}
