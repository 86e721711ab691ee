package common

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest
import dralalio.launcher.theming.wallpapers.WallpaperInfo

/** A manifest of the remote wallpaper collection as last fetched, with the time it was fetched. */
data class CachedManifest(
    val manifest: WallpaperCollectionManifest,
    val fetchedAt: Long = System.currentTimeMillis(),
)

/** A manifest handed out by the collection resolver, and whether it came from its cache. */
data class ManifestResult(val manifest: WallpaperCollectionManifest, val fromCache: Boolean)

/** The key of one wallpaper of the remote collection: its id in the manifest. */
data class WallpaperId(val id: String)

/** Looks up the wallpaper a key stands for (the collection resolver takes a [WallpaperId]). */
interface WallpaperKeyResolver {
    suspend fun resolveKey(key: Any): Result<WallpaperInfo>
}
