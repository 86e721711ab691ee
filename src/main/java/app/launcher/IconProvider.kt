package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A source of app icons (an icon pack, anycons): which apps and categories it has icons for, and
 * the icons, drawn at a size over what the loader gives. ShortcutIconResolver is one.
 */
interface IconProvider {
    fun getProviderId(): String

    fun getFolderKey(): String

    fun canHandle(v: AppItem): Boolean

    suspend fun getDefaultIcons(): Boolean

    suspend fun loadIcon(context: Context, v: AppItem, loader: suspend () -> Drawable?, size: Int, flag: Boolean): Drawable?

    suspend fun loadAppIcon(info: ComponentInfo, loader: suspend () -> Drawable?, size: Int, flag: Boolean): Drawable?

    suspend fun loadShortcutIcon(item: ShortcutRecord, icon: Drawable, size: Int, flag: Boolean): Drawable?

    fun getAppKey(name: ComponentName): String?

    fun toCategoryKey(category: String): String?

    fun isCustomIconEnabled(): Boolean

    fun isIconCacheDisabled(): Boolean

    suspend fun loadIconForKey(key: String, target: IconTarget, size: Int, loader: suspend () -> Drawable?, flag: Boolean): Drawable?
}
