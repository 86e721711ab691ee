/*
 * Continuation for FirstStartFragment.showTerms: on resumption invokeSuspend stores the delivered
 * result, sets the sign bit of label while keeping its low bits, and calls showTerms again with
 * itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation3 extends ContinuationImpl {
    public MutableBoolean state;
    public float progress;
    public int label;
    public final FirstStartFragment owner;
    public Object result;

    public ResultContinuation3(FirstStartFragment firstStartFragment, Continuation continuation) {
        super(continuation);
        owner = firstStartFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.showTerms(this);
    }
}
