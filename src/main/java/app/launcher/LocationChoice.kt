package app.launcher

/**
 * How the weather location is found, as the user picks it in the weather settings: detected
 * automatically, or asked for.
 */
enum class LocationChoice {
    AUTOMATIC,
    ASK,
}
