package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * The Anycons voting helper: names the app icons the Anycons style draws (those votes added) and
 * draws them, and action icons, as launcher icons in a resolver's Anycons style.
 */
class ActionHelper(
    @JvmField val host: AccountUpdater,
    @JvmField val appInfo: AppInfoBuilder,
    @JvmField val sizeProvider: IconSizeManager,
) {
    /** The icon keys ("app_" and the package) of the apps with an Anycons icon of their own, by package. */
    fun getIconNames(): List<String> = AppIconResources.appIcons.keys.sorted().map { "app_$it" }

    /**
     * The icon [icon] names drawn by [resolver] over the app's own icon; without a resolver, or
     * when it draws none, the app's own icon (the default activity icon for an app not installed).
     */
    suspend fun resolveShortcut(context: Context, resolver: ShortcutIconResolver?, icon: String, flag: Boolean): BitmapIcon {
        val packageName = icon.removePrefix("app_")
        val appIcon: suspend () -> Drawable? = {
            try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        val drawable = resolver?.loadIconForKey(icon, IconTarget(packageName, icon), sizeProvider.getStoredMaxIconSize(), appIcon, flag)
            ?: appIcon() ?: context.packageManager.defaultActivityIcon
        return AppUtils.createLauncherItem(host, drawable, null, false, 2)
    }

    /**
     * The drawable [drawableRes] drawn by [resolver] as an action's icon (an action item with that
     * icon), or plain when the resolver draws none.
     */
    suspend fun createShortcut(context: Context, resolver: ShortcutIconResolver, drawableRes: Int): BitmapIcon {
        val action = ActionItem2(appInfo, 0, "", drawableRes, null, null, 0, false, null, 0x100)
        val drawable = resolver.loadIcon(context, action, { null }, sizeProvider.getStoredMaxIconSize(), false)
            ?: context.getDrawable(drawableRes)!!
        return AppUtils.createLauncherItem(host, drawable, null, false, 2)
    }
}
