/*
 * Loads the icon for one launcher shortcut and passes it, with the cacheIcon and checkRemote
 * flags, to the resolver's checkPersistable step. loadShortcutIcon takes one of two paths based on
 * the item's launchType. When launchType is 0, it asks LauncherAppsWrapper for the live platform
 * shortcut that matches the item's package, user and uri. For any other value, it reads stored
 * ShortcutIconData by item id and getDrawableBitmap builds a drawable according to iconType. A
 * failed lookup on either path returns null.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException

class ShortcutIconLoader(
        private val checkItem: CheckItem,
        private val resolver: ShortcutIconResolver2,
        private val cacheIcon: Boolean,
        private val checkRemote: Boolean
) {

    /**
     * The result is null if ShortcutSupport is unavailable, the item has no user, the query
     * matches nothing, or no stored data exists for the id.
     */
    suspend fun loadShortcutIcon(): BitmapIcon? {
        val hItem = checkItem.itemKey
        val launchType = checkItem.launchType
        if (launchType == 0) {
            if (ShortcutSupport.isAvailable) {
                val launcher = resolver.searchIconSize as LauncherAppsWrapper
                val itemInfo = checkItem.itemInfo
                val uri = checkItem.uri
                val user = itemInfo.user ?: return null
                val shortcutInfoResults = launcher.queryShortcuts(launcher.launcherApps,
                        itemInfo.packageName, user, listOf(uri), LauncherAppsWrapper.DEFAULT_QUERY_FLAGS)
                // The query holds a single uri, so only the first match is used.
                val shortcutInfoResult = shortcutInfoResults.firstOrNull() ?: return null

                val data = checkItem.toData()

                // The drawable is requested at resolver.iconDensity, so the platform renders it at
                // the resolver's target density.
                val drawableBitmap = launcher.launcherApps.getShortcutIconDrawable(shortcutInfoResult, resolver.iconDensity)
                return resolver.checkPersistable(data, drawableBitmap, cacheIcon, checkRemote)
            }
            return null
        } else {
            // Non-platform shortcuts take their icon from data saved in shortcutStore under the
            // item's id.
            val data = resolver.shortcutStore.findById(hItem.id)
            return if (data != null) {
                val drawable = data.getDrawableBitmap(resolver.refreshIconService, resolver.context)
                resolver.checkPersistable(data, drawable, cacheIcon, checkRemote)
            } else null
        }
    }

    /**
     * iconType 0 is refused here, because those icons come only from the live platform query in
     * loadShortcutIcon.
     */
    private fun ShortcutIconData.getDrawableBitmap(manager: RefreshIconService,
                                                   context: Context): Drawable? {
        when (iconType) {
            0 -> throw IllegalArgumentException("This method cannot be used to get an up-to-date nougat shortcut")
            1 -> {
                // A named icon resource in the shortcut's package takes priority, and the stored
                // bytes are used only when it yields nothing.
                val drawable = if (iconPath != null) {
                    val res = Intent.ShortcutIconResource().apply {
                        packageName = this@getDrawableBitmap.packageName
                        resourceName = iconPath
                    }
                    resolver.resourceIconLoader.loadIcon(res)
                } else null
                if (drawable != null) return drawable
                // fall back to the icon bitmap stored with the shortcut
                val bytes = iconBytes
                if (bytes != null && bytes.isNotEmpty()) {
                    var bitmap: Bitmap? = null
                    try {
                        // decodeByteArray returns null for data it cannot decode, and the catch
                        // handles the exception case as well, so both leave bitmap null.
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                    } catch (e: IllegalArgumentException) {
                        // undecodable data leaves the shortcut without an icon
                    }
                    if (bitmap != null) return BitmapIcon(bitmap)
                }
                return null
            }
            2 -> {
                // When bit 0x100 is set in flags, the themed search glyph replaces any action or
                // uri icon.
                if ((flags and 0x100) == 256) {
                    return manager.themeIcon(context.getDrawable(R.drawable.ic_unthemed_search), packageName)
                }
                return when {
                    // An empty action or the action "open" falls through to the uri icon, with a
                    // null uri when iconPath is null.
                    action.isNotEmpty() && action != "open" -> {
                        manager.loadActionIcon(action, packageName)
                    }
                    else -> manager.loadUriIcon(iconPath?.let { Uri.parse(it) }, launchData, packageName)
                }
            }
            3 -> {
                val folderColor = tintColor
                val white = ColorResolver.resolveColor(context, R.color.white)
                // The non-null assertion throws if the folder drawable cannot be loaded.
                val folder = context.getDrawable(R.drawable.ic_unthemed_folder_filled_with_padding_36dp)!!
                folder.setTint(folderColor)
                val shadowColor = ColorResolver.resolveColor(context, R.color.shadow_light)
                val shadowed = ShadowedDrawable(folder, 8, 3, 3, shadowColor, 96)
                val colors = IconColors(0, white)
                return IconDrawable(shadowed, colors, 1.0f)
            }
            4 -> {
                // The installed app's own icon is used when the package resolves, and otherwise a
                // tinted link glyph is drawn.
                if (packageName.isNotEmpty()) {
                    val packageManager = context.packageManager
                    val info = ApplicationInfoCompat.getPackageInfo(packageManager, packageName)
                    val icon = info?.applicationInfo?.loadIcon(packageManager)
                    if (icon != null) return icon
                }
                val colors = IconColors(ColorResolver.resolveColor(context, R.color.niagara_river_variant),
                        ColorResolver.resolveColor(context, R.color.white))
                val link = context.getDrawable(R.drawable.ic_unthemed_link_diagonal)
                return IconDrawable(link, colors, 0.7222222f)
            }
            else -> throw SwitchCaseException(iconType)
        }
    }

}
