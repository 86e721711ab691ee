package app.launcher

import android.graphics.drawable.Drawable

/**
 * The app icon loader the Koin modules bind as SignOutAction (the usage breaker's notification
 * shows the top app's icon through it): the app item's icon as the item loads and caches it,
 * badged for the item's user profile when asked; null for anything that is not an app item.
 */
class AppItemIconLoader : SignOutAction {
    override suspend fun loadIcon(app: Any, badged: Boolean): Drawable? {
        val item = app as? AppItem ?: return null
        // An icon that did not load is kept as a stand-in without a size of its own: that is none.
        val icon = item.loadIconAsync(item.context).takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 } ?: return null
        val user = item.itemInfo.user
        return if (badged && user != null) item.context.packageManager.getUserBadgedIcon(icon, user) else icon
    }
}
