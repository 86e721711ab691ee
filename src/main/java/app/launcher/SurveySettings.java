package app.launcher;

/**
 * The survey settings the settings context is built with; it only holds them.
 */
public interface SurveySettings {
}
