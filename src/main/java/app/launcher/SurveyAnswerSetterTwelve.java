package app.launcher;

/**
 * The host the wellbeing migration tip opens from; bound in Koin as a secondary type of the
 * component that shows it.
 */
public interface SurveyAnswerSetterTwelve {
}
