package app.launcher

/**
 * The text styles FontManager builds from the chosen font: running text, small labels, the
 * clock's two lines, bold text, the alphabet scroller's capitals and an accent style (the light
 * weight; the clock style where a font has no light weight, as the first commit's set defaults it).
 */
data class FontSet(
    val primary: TextStyleSpec,
    val small: TextStyleSpec,
    val clock: TextStyleSpec,
    val bold: TextStyleSpec,
    val uppercase: TextStyleSpec,
    val clockSecondary: TextStyleSpec,
    val accent: TextStyleSpec = clock,
)
