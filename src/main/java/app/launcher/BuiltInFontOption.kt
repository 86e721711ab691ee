package app.launcher

/** A font the app bundles, by its font type (FontManager's FONT_TYPE: 0 system, 2 default, 3 Pro). */
interface BuiltInFontOption {
    val fontId: Int
}
