/*
 * Holds the suspension state for PurchaseScope.invoke. When resumed, it stores the resumed value,
 * marks the label, and calls invoke again with a null first argument and itself as the
 * continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaImpl extends ContinuationImpl {
    public final PurchaseScope purchaseScope;
    public Object result;
    /**
     * Keeps a ScreenNavigator across suspension points; nothing in this class writes it.
     */
    public ScreenNavigator callerFrame;
    public int label;

    public SuspendLambdaImpl(PurchaseScope purchaseScope, Continuation continuationBase) {
        super(continuationBase);
        this.purchaseScope = purchaseScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the state as resumed and keeps the resume point in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.purchaseScope.invoke(null, this);
    }
}
