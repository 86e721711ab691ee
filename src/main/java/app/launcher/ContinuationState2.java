/*
 * Saves the state of a suspended createPriceItems call on the screen. On resume it records the
 * result, sets the label's high bit and re-enters createPriceItems, passing the owner as the
 * screen and null as the second argument.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends ContinuationImpl {
    public final PurchaseProScreen owner;

    public int label;
    public Object result;
    public Action2 state;

    public ContinuationState2(PurchaseProScreen purchaseProScreen, Continuation continuationBase) {
        super(continuationBase);
        this.owner = purchaseProScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPriceItems(this.owner, null, this);
    }
}
