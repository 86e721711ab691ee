package app.launcher

import android.util.LruCache

/**
 * The icon packs the manager has looked up, loaded through its repository on first use. A
 * package that loads no pack is not kept, so it is tried again on the next lookup.
 */
class PackMap(private val manager: IconPackManager) : LruCache<String, IconPack>(8) {
    override fun create(key: String): IconPack? = manager.repository.load(key)
}
