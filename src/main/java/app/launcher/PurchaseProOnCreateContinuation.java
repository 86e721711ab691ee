/*
 * Holds resume state for the suspending PurchaseProPresenter.onCreate, re-entering it with this
 * continuation when the awaited result arrives.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PurchaseProOnCreateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PurchaseProPresenter owner;

    public PurchaseProOnCreateContinuation(PurchaseProPresenter ref, Continuation completion) {
        super(completion);
        this.owner = ref;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks this call as a resumption, so the stored result is picked up instead
        // of starting over.
        this.label |= 0x80000000;
        return this.owner.onCreate(this);
    }
}
