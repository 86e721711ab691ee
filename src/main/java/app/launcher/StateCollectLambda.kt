package app.launcher

/**
 * Loads the current wallpaper and publishes the result to its state.
 */
class StateCollectLambda(
    private val dataPrefs: WallpaperApplier
) {
    suspend operator fun invoke() {
        // Suspends until loading finishes, then replaces the published value.
        dataPrefs.currentWallpaper.value = dataPrefs.loadCurrentWallpaper()
    }
}
