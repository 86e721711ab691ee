package app.launcher;

/**
 * A dependency the home-widget settings definition resolves (ComponentFactory case 26) without
 * handing it on.
 */
public interface SurveyStepTwentyFour {
}
