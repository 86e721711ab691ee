package app.launcher;

/**
 * A survey step the purchase scope is built with (ComponentFactory case 28).
 */
public interface SurveyStepThirtyNine {
}
