package app.launcher;

/**
 * The discovery channel survey's step as DiscoverySurveyPolicy takes it from Koin; the policy only
 * holds it.
 */
public interface SurveyStepFortySix {
}
