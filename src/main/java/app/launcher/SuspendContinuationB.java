/*
 * Kotlin coroutine continuation for a suspend call on LinkScreenOwner. It keeps only the result
 * and the label between suspensions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final LinkScreenOwner outer;

    public SuspendContinuationB(LinkScreenOwner outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption before outer.resume is called again with this
        // continuation.
        label |= Integer.MIN_VALUE;
        return outer.resume(null, this);
    }
}
