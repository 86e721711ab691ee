package app.launcher

import dralalio.launcher.backend.weather.model.WeatherCondition

/** The weather conditions the launcher draws: each condition's icon ([iconOf]). */
class ConditionResult {
    fun iconOf(condition: WeatherCondition): Int = app.launcher.iconOf(condition)
}
