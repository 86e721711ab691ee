/*
 * Tracks which icon pack the user has chosen and builds icon sources for packs on demand. The
 * choice is stored in SharedPreferences under the ICON_PACK keys. setSelectedIconPack writes those
 * keys, logs the change and notifies the registered listeners, while getSelectedPack resolves the
 * stored package through packMap. loadIconPack runs lookups one at a time behind a mutex and keeps
 * loaded sources in a small LRU cache, building missing ones with loadComponentMap. clearIconCache
 * and reloadIconPacks refresh the repository, empty both caches and then tell listeners to redraw.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.LruCache
import androidx.core.content.edit
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class IconPackManager(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val scope: Navigator,
    val repository: IconPackRepository,
    private val settings: Analytics,
    private val iconLoader: WallpaperApi,
    private val packRegistry: ColorSettings,
    private val coroutineScope: CoroutineScope,
    settingsHolder: SettingsMarker
) : Reloadable, BadgeCounter, EventDispatcher, IconPackSource {

    companion object {
        /**
         * Maps a package to the item and group ids used for logging. A null package gives System
         * and a package that isn't an Anycons pack gives ThirdParty. An Anycons pack gives its own
         * name under "anycons", but only when its style parses and is not locked; otherwise it
         * also gives System.
         */
        fun packInfoFor(packageName: String?): IconInfo {
            if (packageName == null) {
                return IconInfo("System", "System")
            }
            if (!AnyconsIconPack.isAnyconsPack(packageName)) {
                return IconInfo("ThirdParty", "ThirdParty")
            }
            var style: IconStyle? = null
            // A SerializationException leaves style null, so an unparsable Anycons pack is
            // reported as System.
            try {
                style = IconStyle.parse(packageName)
            } catch (ignored: SerializationException) {
            }
            return if (style == null || style.locked) IconInfo("System", "System") else IconInfo(packageName, "anycons")
        }
    }

    private val listeners = CallbackList()
    /**
     * Reads the same ICON_PACK_VERSION key that setSelectedIconPack writes, with 0 as the default.
     */
    private val versionPreference = LongPreference(preferences, "dralalio.launcher.key.ICON_PACK_VERSION", 0L, 2)
    private val packMap = PackMap(this)
    /**
     * Holds at most two sources, so a third put evicts the least recently used one; it is only
     * touched while mutex is held.
     */
    private val iconCache = LruCache<String, IconPackSource>(2)
    private val mutex = Mutex()

    val selectedIconPackVersion: Long by versionPreference

    init {
        (settingsHolder as SettingsRepository).observers.add(this)
    }

    suspend fun loadComponentMap(packageName: String): IconPackSource? {
        // The repository load runs on Dispatchers.Default, and the pack's type then picks the
        // source. An available Anycons pack gets a catalog over three localized category names, a
        // third-party pack gets maps built from its appfilter, and anything else yields null.
        val pack = withContext(Dispatchers.Default) { repository.load(packageName) }

        if (pack !is ThirdPartyIconPack) {
            if (pack is AnyconsIconPack && !pack.info.unavailable) {
                val resolver = AnyconsDefaults.resolver
                val categories = arrayListOf(
                    context.getString(R.string.anycons_category_apps),
                    context.getString(R.string.anycons_category_app_categories),
                    context.getString(R.string.anycons_category_game_categories)
                )
                val catalog = AnyconsCatalog(context, iconLoader, resolver, categories)
                return AnyconsIconSource(pack, catalog, resolver)
            }
            return null
        }

        val packResources = pack.resources
        val componentToFileMap = mutableMapOf<String, String>()
        val packageToComponentMap = mutableMapOf<String, ComponentName>()

        // appfilter entries map "ComponentInfo{...}" strings to drawable names
        for ((componentString, drawableName) in pack.appFilter) {
            // Entries that don't parse are skipped without error.
            val componentName = parseComponent(componentString)
            if (componentName != null) {
                // Keys are package names only, so a later entry for another activity of the same
                // package replaces the earlier drawable name.
                componentToFileMap[componentName.packageName] = drawableName
                packageToComponentMap[drawableName] = componentName
            }
        }

        val installedPackages = IconPackDrawables.load(packResources, pack.packageName)
        return ThirdPartyIconSource(pack, installedPackages, componentToFileMap, packageToComponentMap)
    }

    // Parses a "ComponentInfo{package/class}" string
    private fun parseComponent(componentStr: String): ComponentName? {
        if (!componentStr.startsWith("ComponentInfo{") || !componentStr.endsWith("}")) {
            return null
        }
        // The search starts at 14, the length of "ComponentInfo{". For example,
        // "ComponentInfo{com.a/com.a.Main}" gives package "com.a" and class "com.a.Main".
        val slashIndex = componentStr.indexOf('/', 14)
        if (slashIndex < 0) return null
        val packageName = componentStr.substring(14, slashIndex)
        val className = componentStr.substring(slashIndex + 1, componentStr.length - 1)
        return ComponentName(packageName, className)
    }

    /**
     * Refreshes the repository on IO, then evicts packMap on the main thread. Last, it empties
     * iconCache under the mutex so it can't interleave with a loadIconPack in progress.
     */
    suspend fun clearIconCache() {
        withContext(Dispatchers.IO) { repository.refresh() }
        withContext(Dispatchers.Main) { packMap.evictAll() }
        mutex.lock()
        try {
            iconCache.evictAll()
        } finally {
            mutex.unlock()
        }
    }

    @Synchronized
    fun findPack(packageName: String?): IconPack? {
        return packageName?.let { packMap.get(it) }
    }

    suspend fun loadIconPack(packageName: String): IconPackSource? {
        // The mutex is held across the whole load, so concurrent callers for the same package
        // build it only once.
        mutex.lock()
        try {
            var existing = iconCache.get(packageName)
            if (existing == null) {
                existing = loadComponentMap(packageName)
                // A null result isn't cached, so a pack that failed to load is tried again on the
                // next call.
                if (existing != null) {
                    iconCache.put(packageName, existing)
                }
            }
            return existing
        } finally {
            mutex.unlock()
        }
    }

    suspend fun refreshPackage(packageName: String?) = withContext(Dispatchers.IO) {
        // A null package skips loading and returns null.
        packageName?.let { loadIconPack(it) }
    }

    fun setSelectedIconPack(iconPackInfo: IconPackInfo?, isAdmin: Boolean) {
        // A locked pack may be chosen only when the color settings state is unlocked or the caller
        // is an admin. Otherwise require throws before any preference is written; null info always
        // passes.
        require(iconPackInfo?.locked != true || (packRegistry as ColorSettings).currentState().unlocked || isAdmin)

        preferences.edit {
            putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis())
        }

        val packageName = iconPackInfo?.packageName
        // Null info stores a null package and label and version 0, which leaves the system icons
        // in use.
        preferences.edit {
            putString("dralalio.launcher.key.ICON_PACK_PACKAGE", packageName)
            putString("dralalio.launcher.key.ICON_PACK_LABEL", iconPackInfo?.label)
            putLong("dralalio.launcher.key.ICON_PACK_VERSION", iconPackInfo?.version ?: 0L)
        }

        val packInfo = packInfoFor(packageName)
        val bundle = Bundle()
        bundle.putString("item_id", packInfo.itemId)
        bundle.putString("group_id", packInfo.groupId)
        AnalyticsLogger.logEvent("icon_pack_changed", bundle)

        (settings as FirebaseAnalyticsTracker).logEvent("SelectedIconPack", packInfo.itemId)
        val callbacks = listeners.callbacks
        // Listeners are called from the last added to the first.
        for (i in callbacks.indices.reversed()) {
            callbacks[i].notifyChanged()
        }
    }

    /** Tells [listener] each time the selected icon pack changes ([setSelectedIconPack]). */
    fun addListener(listener: IconPackListener) {
        listeners.add(listener)
    }

    /** Stops telling [listener] (its home screen is gone). */
    fun removeListener(listener: IconPackListener) {
        listeners.remove(listener)
    }

    fun getSelectedIconPackPackage(): String? {
        return preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)
    }

    fun getSelectedIconPackLabel(): String {
        return preferences.getString("dralalio.launcher.key.ICON_PACK_LABEL", null)
            ?: context.getString(R.string.option_default)
    }

    override fun reloadIconPacks() {
        // Returns at once; listeners are notified only after clearIconCache has finished inside
        // the launched coroutine.
        coroutineScope.launch {
            clearIconCache()
            // The icons drawn from the dropped packs are drawn again (the home screen's listener).
            for (callback in listeners.callbacks.reversed()) callback.notifyChanged()
        }
    }

    @Synchronized
    fun getSelectedPack(): IconPack? {
        // Yields null when no package is stored or packMap has no pack for it.
        return findPack(getSelectedIconPackPackage())
    }

    /**
     * As the launcher's icon pack source: the pack the user chose, or null while the system icons
     * are used (no pack chosen, or the chosen one can't be loaded).
     */
    override val pack: IconPack?
        get() = getSelectedPack()
}
