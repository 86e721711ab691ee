package app.launcher;

/**
 * The survey answers the search survey step is built with (ComponentFactory case 27).
 */
public interface SurveyRepository {
}
