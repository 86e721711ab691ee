/*
 * Resumes the survey refresh coroutine: it saves the resumed value, marks the label, and calls
 * SurveyManager.refresh again with this continuation.
 */
package app.launcher;

import dralalio.launcher.usage.survey.SurveyManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SurveyContinuation extends ContinuationImpl {
    public final SurveyManager survey;
    public int label;
    public Object result;

    public SurveyContinuation(SurveyManager survey, Continuation continuation) {
        super(continuation);
        this.survey = survey;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering refresh, while the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SurveyManager.refresh(survey, null, this);
    }
}
