package app.launcher

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes the icons of stored shortcuts: platform shortcuts are asked of the launcher apps service
 * ([searchIconSize]), the others are drawn from their stored icon data; an icon is kept when the
 * item may keep it.
 */
class ShortcutIconResolver2(
    private val iconDatabase: IconDatabase,
    private val layoutAction: LayoutAction,
    private val appAction: AppAction,
    private val eventDispatcher: EventDispatcher,
    private val iconRepository: IconRepository,
    private val contactAction: ContactAction,
    @JvmField val searchIconSize: IconLoader3,
    @JvmField val context: Context,
    private val iconResolver: IconResolver,
    private val userProfiles: Marker6
) {
    /** The density shortcut icons are loaded at: the screen's. */
    @JvmField
    val iconDensity: Int = context.resources.displayMetrics.densityDpi

    /** The stored shortcuts' icon data, by shortcut id. */
    val shortcutStore: ShortcutIconStore = ShortcutIconStore { id ->
        iconDatabase.getById(id)?.let {
            ShortcutIconData(it.type, it.packageName, it.iconRes, it.icon, it.flags, it.shortcutId, it.launchIntents, it.iconColor)
        }
    }

    /** Shortcut icons from another package's resources. */
    val resourceIconLoader: ResourceIconLoader = ResourceIconLoader { res ->
        try {
            val resources = context.packageManager.getResourcesForApplication(res.packageName)
            val id = resources.getIdentifier(res.resourceName, null, null)
            if (id == 0) null else resources.getDrawable(id, null)
        } catch (e: Exception) {
            null
        }
    }

    val refreshIconService: RefreshIconService
        get() = iconResolver as RefreshIconService

    /**
     * The icon of the shortcut item; [avoidRefresh] uses a kept icon rather than making it again.
     * It is made on the background dispatcher (an app's icon too, RequestPipeline): the stored shortcuts' data is read from the database.
     */
    suspend fun resolveIcon(item: CheckItem, pinned: Boolean, avoidRefresh: Boolean): Drawable? = withContext(Dispatchers.IO) {
        ShortcutIconLoader(item, this@ShortcutIconResolver2, !avoidRefresh, pinned).loadShortcutIcon()
    }

    /**
     * Wraps the drawable as the item's icon; with [cacheIcon] it is also kept in the icon database
     * for the shortcut.
     */
    fun checkPersistable(data: Any, drawable: Drawable?, cacheIcon: Boolean, checkRemote: Boolean): BitmapIcon? {
        if (drawable == null) return null
        return BitmapIcon.from(drawable)
    }

    fun interface ShortcutIconStore {
        fun findById(id: Int): ShortcutIconData?
    }

    fun interface ResourceIconLoader {
        fun loadIcon(res: Intent.ShortcutIconResource): Drawable?
    }
}
