@file:JvmName("ConditionMapper")

package app.launcher

import dralalio.launcher.R
import dralalio.launcher.backend.weather.model.WeatherCondition
import kotlin.math.roundToInt

/** A temperature as shown beside its icon: the rounded degrees, "28°". */
fun formatTemperature(temperature: Float): String = "${temperature.roundToInt()}°"

/** The rounded temperature as a whole number, "28". */
fun Float.roundToIntegerString(): String = roundToInt().toString()

fun celsiusToFahrenheit(celsius: Float): Float = celsius * 9f / 5f + 32f

/**
 * The icon of a weather condition by its condition code: thunderstorm (2xx), drizzle and rain by
 * intensity (3xx, 5xx), sleet (511, 611-616), snow (6xx), clear sky (800), and overcast for the
 * atmosphere codes (7xx) and clouds (801-804).
 */
fun iconOf(condition: WeatherCondition): Int {
    val id = condition.conditionId
    return when {
        id in 200..299 -> R.drawable.ic_ip_act_weather_thunderstorm
        id in 300..399 || id == 500 || id == 520 -> R.drawable.ic_ip_act_weather_rain_1_light
        id == 501 || id == 521 -> R.drawable.ic_ip_act_weather_rain_2_moderate
        id == 511 || id in 611..616 -> R.drawable.ic_ip_act_weather_sleet
        id in 500..599 -> R.drawable.ic_ip_act_weather_rain_3_heavy
        id in 600..699 -> R.drawable.ic_ip_act_weather_snow
        id == 800 -> R.drawable.ic_ip_act_sun
        else -> R.drawable.ic_ip_act_weather_cloudy_4_overcast
    }
}

/** The weather repository's name of [iconOf]. */
fun getIconRes(condition: WeatherCondition): Int = iconOf(condition)

/**
 * The kind of precipitation of a weather condition, numbered from 1: 1 none (clear, clouds,
 * atmosphere), 2 rain and drizzle, 3 snow, 4 sleet, 5 thunderstorm.
 */
fun categoryOf(condition: WeatherCondition): Int {
    val id = condition.conditionId
    return when {
        id in 200..299 -> 5
        id == 511 || id in 611..616 -> 4
        id in 600..699 -> 3
        id in 300..399 || id in 500..599 -> 2
        else -> 1
    }
}

/** The agenda's name of [formatTemperature]. */
fun formatValue(temperature: Float): String = formatTemperature(temperature)

/** The agenda's name of [categoryOf]. */
fun codeOf(condition: WeatherCondition): Int = categoryOf(condition)

/** The chance of precipitation (0..1) as the agenda's weather tiles add it, "30%"; null when not [shown]. */
fun formatUnit(chance: Float, shown: Boolean): String? = if (shown) "${(chance * 100).roundToInt()}%" else null

/** The weather conditions the launcher draws. */
@JvmField
val conditions = ConditionResult()

/** What separates the parts of an agenda weather tile's line. */
@JvmField
val SEPARATOR = ConditionMapperCompanion(" ")
