package app.launcher

/** A loaded icon pack, ready to give app icons. */
interface IconPackSource {
    val pack: IconPack
}
