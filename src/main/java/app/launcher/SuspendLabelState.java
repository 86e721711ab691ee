/*
 * Resumption state for PurchaseProScreen.onBind: when resumed it stores the result, sets the sign
 * bit of label, and calls onBind again with itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendLabelState extends ContinuationImpl {
    public final PurchaseProScreen owner;
    public int label;
    public Object result;

    public SuspendLabelState(PurchaseProScreen screen, Continuation completion) {
        super(completion);
        this.owner = screen;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.onBind(this);
    }
}
