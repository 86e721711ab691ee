package app.launcher

/**
 * What an icon provider renders an icon for: the package, and a value identifying the item (an
 * app's target, a component, a shortcut), which seeds the renderer's random sequence.
 */
data class IconTarget(val packageName: String, override val value: Any?) : IconOptions {
    companion object {
        fun of(item: AppItem): IconTarget = IconTarget(item.itemInfo.packageName, item.itemInfo)

        /** A shortcut is told apart by its uri (shortcut id or link), else by its package. */
        fun sourceOf(item: ShortcutRecord): Any = item.uri ?: item.packageName
    }
}
