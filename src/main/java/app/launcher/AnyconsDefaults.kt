package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** What every Anycons icon source shares. */
object AnyconsDefaults {
    /**
     * Gives the style with one option swapped: the option of the same kind as the variant
     * (a thickness for a thickness, a palette for a palette); the other options stay.
     */
    @JvmField
    val resolver: (IconStyle, AnyconsConfig.AnyconsVariant) -> IconStyle = { style, variant ->
        val key = StringBuilder("~nld.").append(style.style.serialized)
        for (segment in style.segments) {
            key.append('.').append(if (segment?.javaClass == variant.javaClass) variant.serialized else segment.toString())
        }
        ThemeIconFactory.parse(key.toString())
    }
}
