package app.launcher;

/**
 * The weather settings and location lookup as the Koin modules bind them (WeatherPreferencesImpl implements it).
 */
public interface WeatherPreferences2 {
}
