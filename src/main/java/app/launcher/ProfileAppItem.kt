/*
 * Wraps an installed app's ApplicationInfo as an AppItem. The target is its package under the
 * given user, the key is the uid's low 24 bits with kind 7, and the label and size spec both come
 * from the package manager's label. Enabled state, system flag and icon are all read from that
 * ApplicationInfo, and a launch starts the package's launch intent.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.UserHandle
import android.view.View

/**
 * An installed app the launcher model has no slot for, built straight from its application info.
 */
class ProfileAppItem(
    @JvmField val appInfo: ApplicationInfo,
    pm: PackageManager,
    user: UserHandle?,
    builder: AppInfoBuilder,
    @JvmField val flags: Int
) : AppItem(
    AppTarget(appInfo.packageName, user),
    ItemKey(appInfo.uid and 0xFFFFFF, 7),
    appInfo.loadLabel(pm).toString(),
    null,
    SizeSpec.of(appInfo.loadLabel(pm).toString()),
    null,
    builder
) {
    override fun isEnabled(): Boolean = appInfo.enabled

    /**
     * Kotlin's infix and binds tighter than !=, so the FLAG_SYSTEM mask is applied before the
     * compare.
     */
    override fun isSystemApp(): Boolean = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0

    /**
     * acquireLock is not read; the icon is loaded through the context's package manager on every
     * call.
     */
    override suspend fun loadIcon(context: Context, acquireLock: Boolean): Drawable? =
        appInfo.loadIcon(context.packageManager)

    override fun onLaunch(host: PrivateSpaceSettings, view: View?, item: ListItem3?, options: Bundle?) {
        // A package with no launch intent returns without starting anything.
        val intent = context.packageManager.getLaunchIntentForPackage(itemInfo.packageName) ?: return
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    }
}
