package app.launcher

import dralalio.launcher.themes.ThemeDefinition

/**
 * A theme asked to be applied, as the theme factory resolves it and the theme manager applies it:
 * the catalog theme's definition (wallpaper, colour, icons, font and home-screen settings).
 */
class ThemeSpec(@JvmField val definition: ThemeDefinition)
