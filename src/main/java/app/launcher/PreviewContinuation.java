/*
 * Suspension frame for PurchaseScope.collect. It keeps that call's locals (navigator, host
 * reference, entry and index) across suspension points. When resumed, it stores the result and
 * calls collect again with itself so that the suspended call continues from where it stopped.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreviewContinuation extends ContinuationImpl {

    public final PurchaseScope coroutine;

    public ScreenNavigator navigator;

    public ScreenHostRef hostRef;

    public PreviewEntry entry;

    public int index;

    /**
     * Resume state for collect. Its sign bit is set on each resume.
     */
    public int label;

    public Object result;

    public PreviewContinuation(PurchaseScope purchaseScope, Continuation continuationBase) {
        super(continuationBase);
        this.coroutine = purchaseScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks this frame as one being resumed, as opposed to a
        // fresh call. That lets collect continue with it rather than starting over.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        PurchaseScope previewScreenCollector = this.coroutine;
        return previewScreenCollector.collect(null, null, this);
    }
}
