/*
 * Keeps the state of a suspended loadPreview call so it can be resumed. invokeSuspend stores the
 * resumed value, sets the sign bit of label as a resume marker, and calls loadPreview again with
 * this continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreviewContinuation2 extends ContinuationImpl {
    
    public BaseActivity activity;
    public SubscriptionType subscriptionType;
    public final ProPresenter presenter;
    public int label;
    public Object result;

    public PreviewContinuation2(ProPresenter proPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = proPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because the real inputs are held in the fields of this
        // continuation.
        return this.presenter.loadPreview(null, this);
    }
}
