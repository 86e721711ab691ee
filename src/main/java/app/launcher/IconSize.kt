package app.launcher

/**
 * Which of IconSizeManager's sizes an icon view takes: its own layout size (UNSCALED), the home
 * screen's icon size, or the popup's or search's smaller one.
 */
enum class IconSize {
    UNSCALED,
    LAUNCHER_SCREEN,
    POPUP,
    SEARCH,
}
