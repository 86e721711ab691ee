package app.launcher

import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Process
import android.os.UserManager
import androidx.room.util.performBlocking
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Builds an app slot's icon for the request pipeline: its launcher activity's icon, looked up
 * through LauncherApps in the slot's profile and drawn into a bitmap; while an Anycons style is the
 * selected icon pack of [iconPacks], the style's icon for the app drawn over it (AnyconsAppIcons);
 * while an installed icon pack is selected, the pack's icon for the app (its appfilter entry,
 * ThirdPartyIconSource), else the app's own.
 * An app given a custom icon (the popup's edit icon, EditIconClick) shows that icon as stored in its
 * App row instead. An app of a work profile gets its user's badge. Null when the activity is gone
 * or its icon can't be read.
 */
internal class AppIconLoader(private val item: AppItem2, private val iconPacks: IconPackManager? = null) : suspend (CoroutineScope) -> BitmapIcon? {
    override suspend fun invoke(scope: CoroutineScope): BitmapIcon? = loadIcon()?.let { badged(it) }

    private suspend fun loadIcon(): BitmapIcon? {
        customIcon()?.let { return it }
        val own = ownIcon() ?: return null
        return iconPacks?.let { AnyconsAppIcons.draw(it, item, own) ?: packIcon(it) } ?: own
    }

    /**
     * An app of another profile (a work profile) drawn by the launcher's icon drawer
     * (AppUtils.createLauncherItem, AccountHandler) with its user's badge.
     */
    private fun badged(icon: BitmapIcon): BitmapIcon {
        val user = item.component.user
        if (user == null || user == Process.myUserHandle()) return icon
        return AppUtils.createLauncherItem(KoinJavaComponent.get(AccountUpdater::class.java), icon, user, false, 0)
    }

    /** The selected installed pack's icon for the app; null while no such pack is selected or it has none. */
    private suspend fun packIcon(iconPacks: IconPackManager): BitmapIcon? {
        val key = iconPacks.getSelectedIconPackPackage() ?: return null
        val source = iconPacks.loadIconPack(key) as? ThirdPartyIconSource ?: return null
        return source.getIcon(item.component.componentName)?.let { BitmapIcon(it.toBitmap()) }
    }

    /**
     * The custom icon CacheDao.setIcon stored for the app: its App row (read as the App table's
     * package query, AppQuery, reads it) links a CustomIcon row and holds the drawn icon. The
     * CustomIcon row is kept per launcher icon pack (launcher_ippn, "" for the default icons), so
     * the icon shows only while the pack it was chosen under is the launcher's.
     */
    private suspend fun customIcon(): BitmapIcon? {
        val database = KoinJavaComponent.getOrNull<Database>(Database::class.java) ?: return null
        val component = item.component
        val userManager = item.context.getSystemService(UserManager::class.java) ?: return null
        val serial = userManager.getSerialNumberForUser(component.user ?: Process.myUserHandle())
        @Suppress("UNCHECKED_CAST")
        val rows = performBlocking(database, true, false) { AppQuery(0, serial, component.componentName.packageName).invoke(it) } as List<ActivityInfoRecord>
        val row = rows.firstOrNull { it.id == item.itemKey.id } ?: return null
        val icon = row.icon
        val customIconId = row.customIconId
        val launcherPack = iconPacks?.getSelectedIconPackPackage() ?: ""
        if (customIconId == null || icon == null || icon.isEmpty()) return pickedIcon(database, launcherPack)
        val underLauncherPack = performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT 1 FROM CustomIcon WHERE id = ? AND launcher_ippn = ?").use {
                it.bindLong(1, customIconId)
                it.bindText(2, launcherPack)
                it.step()
            }
        }
        if (!underLauncherPack) return pickedIcon(database, launcherPack)
        return BitmapFactory.decodeByteArray(icon, 0, icon.size)?.let { BitmapIcon(it) }
    }

    /**
     * The custom icon chosen under [launcherPack] while the App row holds none or another pack's
     * (it holds the one chosen last): its CustomIcon row's drawable, drawn again from the icon pack
     * it was picked from.
     */
    private suspend fun pickedIcon(database: Database, launcherPack: String): BitmapIcon? {
        val picked = performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT icon_package_name, icon_resource_name FROM CustomIcon WHERE item_type = ? AND item_id = ? AND launcher_ippn = ?").use {
                it.bindLong(1, item.itemKey.type.toLong())
                it.bindLong(2, item.itemKey.id.toLong())
                it.bindText(3, launcherPack)
                if (it.step() && !it.isNull(0) && !it.isNull(1)) it.getText(0) to it.getText(1) else null
            }
        } ?: return null
        val source = iconPacks?.loadIconPack(picked.first) as? ThirdPartyIconSource ?: return null
        return source.getDrawable(picked.second)?.let { BitmapIcon(it.toBitmap()) }
    }

    private fun ownIcon(): BitmapIcon? {
        val launcherApps = item.context.getSystemService(LauncherApps::class.java) ?: return null
        val component = item.component
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component.componentName)
        return try {
            val user = component.user ?: Process.myUserHandle()
            // The package's launcher activities hold it too, where the resolve finds none.
            val info = launcherApps.resolveActivity(launch, user)
                ?: launcherApps.getActivityList(component.componentName.packageName, user).firstOrNull { it.componentName == component.componentName }
                ?: return null
            BitmapIcon(info.getIcon(0).toBitmap())
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * A disabled app's icon is drawn without colour.
 */
fun BitmapIcon.setEnabled(enabled: Boolean) {
    colorFilter = if (enabled) null else ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}
