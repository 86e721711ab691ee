package app.launcher;

import dralalio.launcher.usage.survey.SurveyManager;

public final class SurveyContinuation extends ContinuationBase {
    public final SurveyManager survey;
    public int label;
    public Object result;

    public SurveyContinuation(SurveyManager survey, ContinuationBase continuation) {
        super(continuation);
        this.survey = survey;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so refresh treats this call as a resumption and not a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument and this continuation to receive the result.
        return SurveyManager.refresh(survey, null, this);
    }
}
