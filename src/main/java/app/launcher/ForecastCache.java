package app.launcher;

/**
 * Marker the DI graph looks components up by (the onboarding manager registers under it); the
 * weather repository, the launcher view model and the advanced settings screen take it as given.
 */
public interface ForecastCache {
}
