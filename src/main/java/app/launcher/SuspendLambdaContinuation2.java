/*
 * Continuation for SurveyStepThirtyEight.process. On resumption it stores the result, sets the top
 * bit of label and re-enters process with a null screen and itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public CheckItem callerContext;
    public final SurveyStepThirtyEight outer;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin convention that lets process tell a resumption
        // apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return outer.process((SurveyScreen) null, this);
    }

    public SuspendLambdaContinuation2(SurveyStepThirtyEight outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }
}
