package app.launcher

/**
 * How an activity started to choose the default launcher came back: the choice was confirmed as
 * it stood, the default was changed, or the user left without choosing.
 */
enum class LaunchOutcome {
    CONFIRMED,
    CHANGED,
    CANCELLED,
}
