package app.launcher

import dralalio.launcher.R
import dralalio.launcher.backend.weather.model.WeatherForecast
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherDataTest {

    /**
     * Weather tile: when the next minutes bring precipitation while the hour's condition is clear, the
     * tile takes its kind from the hourly forecast around it (snow in the next hour), not from a guess.
     */
    @Test
    fun minutelyPrecipitationTakesItsKindFromTheNextHours() {
        val now = 1_800_000_000L
        val minutely = (1..30).joinToString(",") { "{\"dt\":${now + it * 60},\"precipitation\":1.0}" }
        val forecast = Json { ignoreUnknownKeys = true }.decodeFromString(WeatherForecast.`$serializer`.INSTANCE,
            "{\"current\":{\"dt\":$now,\"temp\":21.0,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"icon\":\"01d\"}]}," +
                "\"minutely\":[$minutely]," +
                "\"hourly\":[{\"dt\":${now + 3600},\"temp\":20.0,\"wind_speed\":3.0,\"weather\":[{\"id\":601,\"icon\":\"13d\"}]}]}") as WeatherForecast
        val period = WeatherData(forecast, now * 1000, TemperatureUnit.CELSIUS).getPrecipitationPeriods(true, now * 1000).first() as PrecipitationPeriod
        assertEquals(R.drawable.ic_ip_act_weather_snow, period.icon)
    }
}
