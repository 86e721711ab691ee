package dralalio.launcher.icon.icon_pack.anycons

/**
 * The generated ("Anycons") icon styles. A style's serialized name follows "~nld." in the icon
 * keys the launcher stores, e.g. "~nld.material.colored.bold".
 */
enum class AnyconsStyle(val serialized: String) {
    MATERIAL("material"),
    STICKER("sticker"),
    DOTS("dots"),
    OUTLINE("outline"),
    WATERCOLOR("watercolor"),
    BRIGHT("bright"),
    OUTLINE_CHROMA("outline-chroma"),
    Stellar("stellar"),
    MARBLE("marble"),
    HATCHING("hatching"),
    GRADIENT("gradient"),
}
