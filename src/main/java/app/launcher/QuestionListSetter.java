package app.launcher;

/**
 * The survey question list as the Koin modules bind it (a secondary type of the survey step that
 * sets it).
 */
public interface QuestionListSetter {
}
