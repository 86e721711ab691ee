/*
 * Finds a wallpaper's WallpaperInfo by id in a manifest that is fetched through the storage loader
 * and kept in memory for up to one day. fetchManifest serves a fresh cached copy when allowed, and
 * otherwise fetches under a mutex and stores the result. findWallpaper searches the cached
 * manifest first and forces one refresh only when the cached copy lacks the id.
 */
package dralalio.launcher.theming.wallpaper.management

import common.CachedManifest
import common.ManifestResult
import common.WallpaperId
import common.WallpaperKeyResolver
import app.launcher.WallpaperManifestLoader as WallpaperStorage
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.util.exception.ServerConnectionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WallpaperCollectionResolver(
    private val fetcher: WallpaperStorage,
) : WallpaperKeyResolver {
    /**
     * Shared between callers. It is read without the lock on the fast path and replaced only
     * inside the lock after a successful fetch.
     */
    private var cachedManifest: CachedManifest? = null
    private val creationLock = Mutex()

    suspend fun fetchManifest(allowCache: Boolean): Result<ManifestResult> {
        if (allowCache) {
            val cached = cachedManifest
            // One day is 86,400,000 ms, so a manifest fetched 23 hours ago is served and one
            // fetched 25 hours ago falls through to the locked fetch.
            if (cached != null && System.currentTimeMillis() - cached.fetchedAt < TimeUnit.DAYS.toMillis(1)) {
                return Result.success(ManifestResult(cached.manifest, true))
            }
        }

        creationLock.withLock {
            // This is checked again under the lock so that callers who waited while another caller
            // fetched reuse that manifest instead of fetching again. With allowCache false the
            // check is skipped and a fetch always happens.
            val cached = cachedManifest
            if (allowCache && cached != null && System.currentTimeMillis() - cached.fetchedAt < TimeUnit.DAYS.toMillis(1)) {
                return Result.success(ManifestResult(cached.manifest, true))
            }

            // Only a success updates the cache. A failure leaves any older manifest in place and
            // is returned wrapped as ManifestFetchingFailed.
            return fetcher.fetchManifest()
                .onSuccess { cachedManifest = CachedManifest(manifest = it) }
                .map { ManifestResult(manifest = it, fromCache = false) }
                .fold(
                    onSuccess = { Result.success(it) },
                    onFailure = {
                        Result.failure(
                            WallpaperCollectionFetchException.ManifestFetchingFailed(cause = it as ServerConnectionException),
                        )
                    },
                )
        }
    }


    private suspend fun findWallpaper(id: String): Result<WallpaperInfo> {
        fetchManifest(allowCache = true).onFailure { return Result.failure(it as WallpaperCollectionFetchException) }.onSuccess { manifest ->
            manifest.manifest.wallpapers.find { it.id == id }?.let { return Result.success(it) }

            if (!manifest.fromCache) {
                // We've already refreshed the manifest but haven't found a wallpaper with the given id.
                // There is no point in continuing.
                return Result.failure(WallpaperCollectionFetchException.WallpaperNotFound())
            }
        }

        // Reached only when the id was missing from a cached manifest, so the server copy is
        // fetched once and searched.
        fetchManifest(allowCache = false).onFailure { return Result.failure(it as WallpaperCollectionFetchException) }.onSuccess { manifest ->
            manifest.manifest.wallpapers.find { it.id == id }?.let { return Result.success(it) }

            // Neither the cached nor the server-retrieved wallpaper manifest has a
            // wallpaper with the given id.
            return Result.failure(WallpaperCollectionFetchException.WallpaperNotFound())
        }

        // Each outcome of the second fetch returns from inside its callback, so this line is never
        // reached.
        error("Unreachable code")
    }

    /**
     * The key must be a WallpaperId, and its id string is the value searched for.
     */
    override suspend fun resolveKey(key: Any): Result<WallpaperInfo> =
        findWallpaper(id = (key as WallpaperId).id)

    sealed class WallpaperCollectionFetchException(cause: Throwable? = null) : Exception(cause) {
        class ManifestFetchingFailed(cause: ServerConnectionException) : WallpaperCollectionFetchException(cause) {
            val serverException: ServerConnectionException = cause
        }

        class WallpaperNotFound : WallpaperCollectionFetchException()
    }
}
