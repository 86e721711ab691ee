package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend survey step that OwnerContinuation2 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SurveyStepFortyEight {
    Object proceed(Continuation continuation);
}
