/*
 * Looks up the stored wallpaper mapping for one user on the current device and returns it as a
 * Result. A missing row gives success with null. A SQLiteException becomes a DatabaseError
 * failure, and any other exception reaches the caller.
 */
package app.launcher

import android.database.sqlite.SQLiteException
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlinx.coroutines.CoroutineScope

class LoadWallpaperCoroutine(
    private val repository: DeviceIdProvider,
    private val userId: Int
) : suspend (CoroutineScope) -> Result<WallpaperIdMapping?> {

    override suspend fun invoke(scope: CoroutineScope): Result<WallpaperIdMapping?> {
        val result: Result<WallpaperIdMapping?> = try {
            val wallpaperDao = repository.wallpaperDao
            val deviceId = repository.fetchDeviceId()
            val wallpaperInfo = wallpaperDao.findMapping(userId, deviceId)
            Result.success(
                wallpaperInfo?.let { WallpaperIdMapping(it.deviceId, it.androidWallpaperId) }
            )
        } catch (e: Exception) {
            // Cancellation and all other non-database exceptions are rethrown rather than
            // captured.
            if (e !is SQLiteException) {
                throw e
            }
            Result.failure(e)
        }
        val exception = result.exceptionOrNull()
        return if (exception == null) {
            result
        } else {
            // The wrapped error keeps the original SQLiteException as its cause.
            Result.failure(WallpaperException.PersistenceError.DatabaseError(exception))
        }
    }
}
