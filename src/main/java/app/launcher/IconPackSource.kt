package app.launcher

/**
 * A source of icon-pack icons: a loaded pack ready to give app icons ([ThirdPartyIconSource],
 * [AnyconsIconSource], which IconPackManager builds and caches per pack), or the launcher's
 * IconPackManager itself, the source of the pack in use (StyleController and IconLoader4 take it
 * under this type).
 */
interface IconPackSource {
    /** The pack the icons come from; null for the manager while no pack is chosen (system icons). */
    val pack: IconPack?
}
