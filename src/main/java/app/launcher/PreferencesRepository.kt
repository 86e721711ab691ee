package app.launcher

/**
 * Source of the icon colour palette: palette gives the background and foreground colour pair for
 * each index under the current theme.
 */
interface PreferencesRepository {
    val palette: ThemeColorCache
}
