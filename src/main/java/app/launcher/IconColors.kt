package app.launcher

/**
 * The colours an icon is drawn in: up to three tones (Anycons styles colour their layers with
 * primary, secondary and tertiary); a two-colour icon is a tint on a background.
 */
class IconColors(
    @JvmField val primary: Int,
    @JvmField val secondary: Int,
    @JvmField val tertiary: Int,
) {
    /** A tint drawn on a background colour: the tint is the primary tone, the background the secondary. */
    constructor(tint: Int, background: Int) : this(tint, background, background)
}
