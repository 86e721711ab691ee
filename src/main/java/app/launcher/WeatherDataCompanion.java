package app.launcher;

/**
 * The companion object of {@link WeatherData} (WeatherData.Companion); it holds no state of its own.
 */
public final class WeatherDataCompanion {
}
