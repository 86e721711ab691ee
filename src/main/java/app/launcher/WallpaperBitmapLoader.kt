/*
 * Returns an icon bitmap for a source item, reading it from the cache database when allowed and
 * otherwise loading it on the IO dispatcher, then caching fresh results in a child coroutine. A
 * second extension forwards wallpaper theme values to updateTheme.
 */
package app.launcher

import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dralalio.launcher.theming.ThemeManager as ThemeController
import dralalio.launcher.theming.WallpaperColorPalette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ShortcutIconResolver.loadWallpaperBitmap(
    source: CheckItem,
    bypassCache: Boolean,
    fromTheme: Boolean,
): BitmapIcon? = coroutineScope {
    if (!bypassCache) {
        // check if the icon exists in the db
        val id = source.identity.id
        // A database error is reported and treated as a cache miss.
        val bytes: ByteArray? = try {
            if (fromTheme) cacheDb.getThemedIcon(id) else cacheDb.getIcon(id)
        } catch (e: SQLException) {
            ErrorLog.report(e)
            null
        }
        // Empty or undecodable bytes also count as a miss, so a fresh load follows.
        val cached: BitmapIcon? = if (bytes != null && bytes.isNotEmpty()) {
            val bitmap: Bitmap? = try {
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (bitmap != null) BitmapIcon(bitmap) else null
        } else null
        if (cached != null) return@coroutineScope cached
    }

    val baseIcon: BitmapIcon? = withContext(Dispatchers.IO) {
        loadIcon(source, fromTheme, bypassCache)
    }

    // store the freshly loaded icon in the background
    if (baseIcon != null && !bypassCache)
        // This child belongs to coroutineScope, so the function returns only after caching
        // completes.
        launch {
            cacheIcon(baseIcon, source, fromTheme)
        }

    baseIcon
}

suspend fun ThemeController.updateWallpaperTheme(
    isDark: Boolean,
    bitmap: Boolean,
    iconGeneratedColor: Int?,
    colorPalette: WallpaperColorPalette?,
) {
    // Arguments pass through unchanged.
    updateTheme(isDark, bitmap, iconGeneratedColor, colorPalette)
}
