package app.launcher

/**
 * Forces the theme an Anycons icon is drawn against (see AnyconsIconRenderer): dark text colours
 * or the light base theme, whatever the caller's context is.
 */
enum class FillIntent {
    FORCED_DARK,
    FORCED_LIGHT,
}
