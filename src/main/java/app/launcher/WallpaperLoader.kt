/*
 * Fetches a stored wallpaper entity by key and decodes its data string according to its type tag,
 * returning a Result. A missing entity becomes success(null), SQLite failures become
 * DatabaseError, and decoding failures become CorruptedData.
 */
package app.launcher

import android.database.sqlite.SQLiteException
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.util.UUID

internal class WallpaperLoader(
    private val params: WallpaperRepository,
    private val key: String,
) {
    suspend fun load(): Result<Wallpaper?> {
        // Only SQLite failures become a failed result; anything else propagates.
        val raw = (try {
            Result.success(params.api.getEntity(key))
        } catch (e: SQLiteException) {
            Result.failure(e)
        }).recoverCatching { e ->
            throw WallpaperException.PersistenceError.DatabaseError(e)
        }

        // A failure returns at once, and a null entity returns success(null).
        val entity = raw.getOrElse { e ->
            return Result.failure(e)
        } ?: return Result.success(null)

        // An unmatched type tag gives null, which throws at the null branch and is reported as
        // CorruptedData.
        val type = WallpaperType.entries.firstOrNull { it.kind == entity.type }
        val value = entity.data
        val decoded = runCatching {
            when (type) {
                // A non-numeric value makes toInt throw, and runCatching turns that into
                // CorruptedData, as with a malformed UUID below.
                WallpaperType.RESOURCE_ID -> WallpaperIdSeed(value.toInt())
                // freeThem is true only when all bits of 0x2a are set, so 0x2b gives true and 0x28
                // gives false.
                WallpaperType.IMAGE -> ImageWallpaper(
                    params = WallpaperResolver(ResolverSource(ImageSource(value))),
                    freeThem = (entity.appliedAsFreeTheme and 0x2a) == 0x2a
                )
                WallpaperType.COLOR -> ResolvedWallpaper(WallpaperResolver(ResolverSource(ImageSource(value))))
                WallpaperType.DYNAMIC -> WallpaperUuid(UUID.fromString(value))
                null -> throw IllegalStateException("Unknown wallpaper type: ${entity.type}")
            }
        }.recoverCatching { e ->
            throw WallpaperException.PersistenceError.CorruptedData(e)
        }

        val result = decoded.getOrElse { e ->
            return Result.failure(e)
        }

        return Result.success(result)
    }
}
