package app.launcher

import android.graphics.drawable.Drawable

/**
 * The app icon loader as the Koin modules bind it: the icon of an app item, badged for its user
 * profile when asked, or null when it cannot be loaded.
 */
interface SignOutAction {
    suspend fun loadIcon(app: Any, badged: Boolean): Drawable?
}
