package app.launcher;

/**
 * The survey answer setter SurveyStepSeven is also bound as (SurveyActionHandler kind 3); the
 * advanced settings page is built with it and only holds it.
 */
public interface SurveyAnswerSetterTwo {
}
