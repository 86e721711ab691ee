package dralalio.launcher.icon.icon_pack.anycons

/**
 * The stroke widths of the Anycons glyphs, in units of the 24-unit glyph grid: W11 is 1.1 units,
 * W17 is 1.7. Thicker settings pick a wider entry.
 */
enum class AnyconsStrokeWidth(val width: Float) {
    W11(1.1f),
    W12(1.2f),
    W13(1.3f),
    W15(1.5f),
    W16(1.6f),
    W17(1.7f);

    /** This width in pixels on an icon of the given size. */
    fun pixels(iconSize: Int): Float = iconSize * width / 24f
}
