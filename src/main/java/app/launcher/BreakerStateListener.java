package app.launcher;

/**
 * The usage breaker's state listener as the Koin definitions bind it (SurveyStepFour's second
 * type) and the feature settings, their arguments and the home screen presenter take it; they only
 * hold it.
 */
public interface BreakerStateListener {
}
