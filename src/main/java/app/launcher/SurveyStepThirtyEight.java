package app.launcher;

/**
 * A dependency the empty-state singleton resolves (ComponentFactory case 0) without calling into
 * it.
 */
public interface SurveyStepThirtyEight {
}
