package dralalio.launcher.theming

/** The theme manager under the name the wallpaper setting code asks for it by (it holds the system wallpaper manager). */
typealias Theming = ThemeManager
