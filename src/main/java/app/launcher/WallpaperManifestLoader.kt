/*
 * Runs the holder's manifest fetch on the IO dispatcher and returns it as a Result. Only
 * ServerConnectionException becomes a failure. Any other exception propagates to the caller.
 */
package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class WallpaperManifestLoader(
    private val repository: HttpClientHolder,
) {
    @JvmName("fetchManifest")
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> = try {
        val manifest = withContext(Dispatchers.IO) {
            repository.fetchManifest()
        }

        Result.success(manifest)
    } catch (e: ServerConnectionException) {
        Result.failure(e)
    }

    companion object
}
