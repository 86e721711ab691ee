/*
 * Produces a wallpaper id for the target slot and wraps it in a ResultBox. With a snapshot holder,
 * the id is read from a cached file in the snapshot; otherwise the source is loaded as a drawable
 * and its palette extracted. Either way, a failure becomes SystemSetWallpaperFailed.
 */
package app.launcher

import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManagement

class WallpaperSetter3(
    val crashlyticsTree: SnapshotHolder2?,
    val wallpaperManager: WallpaperManagement,
    val source: ItemBinder,
    val target: WallpaperSlot,
    val appNotificationListener: ResultFactory
) : WallpaperIdKey {

    override suspend fun invoke(): ResultBox {
        val themeSource = wallpaperManager.themeSource
        val wId = if (crashlyticsTree != null) {
            // use closes the holder after reading, even when an exception is thrown, and the check
            // throws IllegalStateException rather than reading a closed snapshot.
            crashlyticsTree.use { holder ->
                val snapshot = holder.snapshot
                check(!snapshot.closed) { "snapshot is closed" }
                // The cached data file sits at index 1 of the entry's files
                val csvFile = snapshot.data.files[1].toFile()
                (themeSource as ThemeManager).getWallpaperIdFromFile(csvFile, target.getSlotIndex())
            }
        } else {
            val drawable = DrawableUtils.load(source.source, wallpaperManager.context.resources)
            (themeSource as ThemeManager).extractPalette(drawable, target.getSlotIndex())
        }
        val exception = wId.exceptionOrNull()
        val result = if (exception == null) {
            // The value is narrowed to Int and paired with appNotificationListener's id.
            val intValue = (wId.value as Number).toInt()
            Outcome.success(UploadConfig(appNotificationListener.getId(), intValue))
        } else {
            Outcome.failure(WallpaperException.SystemSetWallpaperFailed(exception))
        }
        return ResultBox(result)
    }
}
