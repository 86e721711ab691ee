package app.launcher

/**
 * How a stored shortcut's icon is made: [iconType] 0 the platform shortcut's own icon, 1 a
 * resource of [packageName] named [iconPath] or the stored [iconBytes], 2 the icon of the
 * shortcut's [action] or link, 3 a folder in [tintColor], 4 the app's icon or a link glyph.
 */
class ShortcutIconData(
    @JvmField val iconType: Int,
    @JvmField val packageName: String,
    @JvmField val iconPath: String?,
    @JvmField val iconBytes: ByteArray?,
    @JvmField val flags: Int,
    @JvmField val action: String,
    @JvmField val launchData: String?,
    @JvmField val tintColor: Int
)
