package app.launcher

/** Keeps the wallpaper the launcher set in the wallpaper table (WallpaperRepository), as its row. */
class WallpaperStorage(private val repository: WallpaperRepository) {
    suspend fun persistWallpaper(reference: WallpaperReference): Result<Unit> = repository.persistWallpaper(reference.toWallpaper())

    suspend fun persistWallpaper(wallpaper: UserWallpaperReference): Result<Unit> = repository.persistWallpaper(wallpaper)
}
