package app.launcher

import android.content.Context
import dralalio.launcher.backend.weather.model.WeatherForecast
import kotlinx.serialization.json.Json

/**
 * Reads the forecast the app keeps in its cache directory back into [WeatherData]: [parseCache]
 * decodes the stored JSON (throwing kotlinx's SerializationException when it can't) and dates it
 * by the time the file was written, in the temperature unit the weather settings choose.
 */
class WeatherAppContext(@JvmField val context: Context, private val preferences: WeatherPreferences) {

    fun parseCache(text: String, savedAt: Long): WeatherData {
        val forecast = cacheJson.decodeFromString(WeatherForecast.`$serializer`.INSTANCE, text) as WeatherForecast
        return WeatherData(forecast, savedAt, preferences.temperatureUnit)
    }

    private companion object {
        val cacheJson = Json { ignoreUnknownKeys = true }
    }
}
