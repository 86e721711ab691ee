package app.launcher

import android.content.pm.ShortcutInfo
import android.graphics.drawable.Drawable
import android.os.UserHandle
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shortcut another app asks to pin, as the add-to-home dialog previews it: its labels and
 * its icon, loaded through the launcher apps service.
 */
class ShortcutPreviewModel(
    private val userProfiles: Marker6,
    private val launcherApps: IconLoader3,
    @JvmField val shortcutInfo: ShortcutInfo
) : LabelSource {

    override fun getTitle(): CharSequence? = shortcutInfo.shortLabel

    override fun getLabel(): CharSequence? = shortcutInfo.longLabel

    /** The profile the shortcut belongs to. */
    fun getItemKey(): UserHandle = shortcutInfo.userHandle

    /**
     * The shortcut's icon at the given density (0 for the device's), or null when it has none.
     */
    fun getIcon(density: Int): Drawable? =
        (launcherApps as LauncherAppsWrapper).launcherApps.getShortcutIconDrawable(shortcutInfo, density)

    suspend fun loadIcon(view: ImageView) {
        // Drawn by the launcher's icon drawer with the badge of the shortcut's user (a work app's shortcut), as the home list's apps.
        val icon = withContext(Dispatchers.IO) { getIcon(0)?.let { AppUtils.createLauncherItem(org.koin.java.KoinJavaComponent.get(AccountUpdater::class.java), it, getItemKey(), false, 4) } }
        view.setImageDrawable(icon)
    }
}
