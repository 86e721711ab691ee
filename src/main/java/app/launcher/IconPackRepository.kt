package app.launcher

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads icon packs by package name and keeps them until [refresh] (an installed pack may have
 * been updated or removed).
 */
class IconPackRepository(private val context: Context) : IconPackProvider {
    private val packs = ConcurrentHashMap<String, IconPack>()

    /** Null when the package is neither an Anycons style key nor an installed pack. */
    fun load(packageName: String): IconPack? {
        packs[packageName]?.let { return it }
        val pack = if (AnyconsIconPack.isAnyconsPack(packageName)) {
            AnyconsIconPack.load(packageName)
        } else {
            ThirdPartyIconPack.load(context, packageName)
        } ?: return null
        packs[packageName] = pack
        return pack
    }

    /** Whether the pack of [packageName] is kept (loaded since the last [refresh]). */
    fun holds(packageName: String): Boolean = packs.containsKey(packageName)

    fun refresh() {
        packs.clear()
    }
}
