/*
 * Picks an icon for a DefaultAppIconTask: the package manager's icon for its item's package, or
 * else one of two bundled drawables.
 */
package app.launcher

import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import dralalio.launcher.R

suspend fun DefaultAppIconTask.loadIcon(context: Context): Drawable? {
    val pm = context.getPackageManager()
    // Use the item's own icon when its package can be found, otherwise a placeholder icon.
    val info: PackageItemInfo? =
        try {
            PackageLookup.find(
                packageManager = pm,
                entityPackageName = itemInfo.packageName,
                setFlags = true,
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup becomes null, so it reaches the drawable fallbacks instead of
            // propagating.
            null
        }
    // Only a null lookup result reaches the isHiddenPrivate() check, which chooses the crossed
    // drawable over the plain one.
    return if (info != null) {
        info.loadIcon(pm)
    } else if (isHiddenPrivate()) {
        source.loadStyle(R.drawable.ic_ip_act_widget_crossed)
    } else {
        source.loadStyle(R.drawable.ic_ip_act_widget)
    }
}
