package dralalio.launcher.icon.icon_pack.anycons

/**
 * The generated ("Anycons") icon styles. A style's serialized name follows "~nld." in the icon
 * keys the launcher stores, e.g. "~nld.material.colored.bold". The icon picker lists them in this
 * order, the first commit's (loadLauncherPackages), the styles it leaves out after Outline Chroma.
 */
enum class AnyconsStyle(val serialized: String) {
    MATERIAL("material"),
    STICKER("sticker"),
    DOTS("dots"),
    OUTLINE("outline"),
    WATERCOLOR("watercolor"),
    MARBLE("marble"),
    BRIGHT("bright"),
    OUTLINE_CHROMA("outline-chroma"),
    Stellar("stellar"),
    HATCHING("hatching"),
    GRADIENT("gradient"),
}
