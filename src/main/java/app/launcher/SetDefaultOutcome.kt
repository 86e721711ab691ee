package app.launcher

/** Where asking to set the launcher as the default home app ended. */
enum class SetDefaultOutcome {
    ALREADY_DEFAULT,
    NOW_DEFAULT,
    STILL_NOT_DEFAULT,
}
