package app.launcher;

/**
 * The survey answer store as the Koin modules bind it.
 */
public interface SurveyAnswerSetterEight {
}
