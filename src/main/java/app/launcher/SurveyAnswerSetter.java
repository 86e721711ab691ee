package app.launcher;

/**
 * The survey answer setter the reminder presenter (and the pro presenter) are built with; they only hold it.
 */
public interface SurveyAnswerSetter {
}
