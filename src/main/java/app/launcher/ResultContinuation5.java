/*
 * Continuation for a suspending CoroutineOwner.execute call: each resume stores the result, sets
 * the sign bit of label and calls owner.execute again with a null first argument and this
 * continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation5 extends ContinuationImpl {
    public int label;
    public Object result;
    public final CoroutineOwner owner;

    public ResultContinuation5(CoroutineOwner coroutineOwner, Continuation continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
