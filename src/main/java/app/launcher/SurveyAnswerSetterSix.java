package app.launcher;

/**
 * The survey answer store as the Koin modules bind it (SurveyActionHandler kind 0 adds it); the voting notice and theme sync hold it.
 */
public interface SurveyAnswerSetterSix {
}
