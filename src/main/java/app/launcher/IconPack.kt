package app.launcher

/**
 * An icon pack the launcher can draw app icons from, named by its package: a third-party icon
 * pack app ([ThirdPartyIconPack]) or a generated Anycons style, whose "package" is its style key
 * ([AnyconsIconPack]).
 */
abstract class IconPack(@JvmField val packageName: String)
