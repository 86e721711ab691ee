package app.launcher;

/**
 * The weather settings as the settings list depends on them; WeatherPreferences is the one bound
 * under this type.
 */
public interface AdapterState extends ThemeResolver2 {
}
