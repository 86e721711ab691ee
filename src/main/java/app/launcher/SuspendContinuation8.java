/*
 * Continuation state for the suspending requestReview call, which resumes by re-entering
 * requestReview with this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation8 extends ContinuationImpl {
    public Object result;
    public final InAppReviewPrompt this$0;
    public int label;

    public SuspendContinuation8(InAppReviewPrompt inAppReviewPrompt, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = inAppReviewPrompt;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks this as a resumption, so requestReview reuses this
        // state rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return InAppReviewPrompt.requestReview(this.this$0, this);
    }
}
