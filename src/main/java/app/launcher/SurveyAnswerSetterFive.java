package app.launcher;

/**
 * Sets a survey answer of type V for a screen of type S.
 */
public interface SurveyAnswerSetterFive<S, V> {
}
