package app.launcher;

public final class SuspendLambdaContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public IntentShortcut callerContext;
    public final SurveyStepThirtyEight outer;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, so process reuses this continuation
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return outer.process((SurveyScreen) null, this);
    }

    public SuspendLambdaContinuation2(SurveyStepThirtyEight outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }
}
