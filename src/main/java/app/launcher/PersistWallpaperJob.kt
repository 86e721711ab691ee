/*
 * Maps the held wallpaper to an item through the repository and writes it with the repository's
 * DAO inside a writable transaction, returning a Result.
 */
package app.launcher

import android.database.sqlite.SQLiteException
import androidx.room.util.performSuspending
import dralalio.launcher.theming.wallpaper.WallpaperException

internal class PersistWallpaperJob(
    private val repository: WallpaperRepository,
    private val dao: Wallpaper,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = try {
            val wallpaperDao = repository.api
            val entity = with(repository) { dao.toWallpaperItem() }
            // Writable (not read-only), inside a transaction.
            performSuspending(wallpaperDao.database, false, true, DispatchFunction(4, wallpaperDao, entity))
            Result.success(Unit)
        } catch (e: SQLiteException) {
            Result.failure(e)
        }
        // A caught SQLiteException is rewrapped as a DatabaseError; other exceptions are not
        // caught and propagate to the caller.
        val error = result.exceptionOrNull()
        return if (error == null) {
            Result.success(Unit)
        } else {
            Result.failure(WallpaperException.PersistenceError.DatabaseError(error))
        }
    }
}
