package app.launcher

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * Icons of shortcuts that have no image of their own, themed like the app they open: a given
 * glyph, the icon of an intent action, or the icon of the app that handles a link.
 */
interface RefreshIconService {
    fun themeIcon(icon: Drawable?, packageName: String): Drawable?

    fun loadActionIcon(action: String, packageName: String): Drawable?

    fun loadUriIcon(uri: Uri?, launchData: String?, packageName: String): Drawable?
}
