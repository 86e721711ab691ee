package app.launcher;

/**
 * The weather source as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface WeatherSource {
}
