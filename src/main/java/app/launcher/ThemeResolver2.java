package app.launcher;

/**
 * The weather settings as the agenda's adapter (its temperature unit) and the debug actions ask
 * for them; WeatherPreferences, bound as AdapterState, is one.
 */
public interface ThemeResolver2 {
}
