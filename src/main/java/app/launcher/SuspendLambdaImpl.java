package app.launcher;

public final class SuspendLambdaImpl extends ContinuationBase {
    public final PurchaseScope purchaseScope;
    public Object result;
    public ScreenNavigator callerFrame;
    public int label;

    public SuspendLambdaImpl(PurchaseScope purchaseScope, ContinuationBase continuationBase) {
        super(continuationBase);
        this.purchaseScope = purchaseScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption; the lower bits keep the suspend state.
        this.label |= Integer.MIN_VALUE;
        return this.purchaseScope.invoke(null, this);
    }
}
