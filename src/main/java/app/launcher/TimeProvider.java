package app.launcher;

/**
 * The launcher's clock as the home screen presenter takes it: AppConfigProvider, bound by the base
 * module under this type and as AnswerMapper (SetupFunction 7), which gives the zone offset stored
 * with each record.
 */
public interface TimeProvider {
}
