package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database

/**
 * The icons of shortcuts that carry no icon of their own (ShortcutIconLoader's kind 2): an
 * unthemed glyph drawn in the launcher's icon style, the icon of the activity an action opens, or
 * the icon a uri names; each falls back to the icon of the shortcut's app.
 */
class IconResolver(
    @JvmField val context: Context,
    @JvmField val database: Database,
    @JvmField val userProfiles: Marker6
) : RefreshIconService {

    /** A white glyph over the light shadow the launcher draws under its own glyphs (as folders). */
    override fun themeIcon(icon: Drawable?, packageName: String): Drawable? {
        if (icon == null) return null
        val glyph = icon.mutate()
        glyph.setTint(ColorResolver.resolveColor(context, R.color.white))
        return ShadowedDrawable(glyph, 8, 3, 3, ColorResolver.resolveColor(context, R.color.shadow_light), 96)
    }

    /** The icon of the package's activity that handles [action], else the app's icon. */
    override fun loadActionIcon(action: String, packageName: String): Drawable? =
        activityIcon(Intent(action).setPackage(packageName)) ?: appIcon(packageName)

    /**
     * The image [uri] points at (content, file or resource); without one, the icon of the
     * package's activity that opens [launchData]; else the app's icon.
     */
    override fun loadUriIcon(uri: Uri?, launchData: String?, packageName: String): Drawable? {
        if (uri != null) {
            val drawable = try {
                context.contentResolver.openInputStream(uri)?.use { Drawable.createFromStream(it, uri.toString()) }
            } catch (e: Exception) {
                null
            }
            if (drawable != null) return drawable
        } else if (!launchData.isNullOrEmpty()) {
            val intent = try {
                Intent.parseUri(launchData, 0)
            } catch (e: Exception) {
                Intent(Intent.ACTION_VIEW, Uri.parse(launchData))
            }
            activityIcon(intent.setPackage(packageName))?.let { return it }
        }
        return appIcon(packageName)
    }

    private fun activityIcon(intent: Intent): Drawable? {
        val packageManager = context.packageManager
        val resolved = packageManager.resolveActivity(intent, 0) ?: return null
        return resolved.activityInfo.loadIcon(packageManager)
    }

    private fun appIcon(packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
