package dralalio.launcher.theming

import android.app.WallpaperManager
import app.launcher.DelayUtil
import app.launcher.FeatureFlags
import app.launcher.PreferenceProperty
import app.launcher.WallpaperState

/** What one reading of the wallpaper found (see [extract]). */
class WallpaperReading(
    @JvmField val wallpaperChanged: Boolean,
    @JvmField val palette: WallpaperColorPalette,
    @JvmField val wallpaperId: Int,
    @JvmField val lockWallpaperId: Int,
    @JvmField val previousWallpaperId: Int,
)

private fun PreferenceProperty<*>.intValue(): Int = (getValue() as Number).toInt()

@Suppress("UNCHECKED_CAST")
private fun PreferenceProperty<*>.setInt(value: Int) = (this as PreferenceProperty<Int>).setValue(value)

/** The id of the lock-screen wallpaper the theme was last made for (-1: none yet). */
private fun WallpaperState.lockIdPreference(): PreferenceProperty<Int> =
    PreferenceProperty(persistedWallpaperId.preferences, "dralalio.launcher.key.LOCK_WALLPAPER_ID", -1)

/**
 * Reads the home and lock wallpaper ids and the wallpaper's colours (those handed in, else the
 * system's); null when the system gives no colours. The wallpaper counts as changed when either
 * id differs from the ones the theme was last made for.
 */
fun WallpaperState.extract(): WallpaperReading? {
    val id = DelayUtil.getWallpaperId(wallpaperManager)
    val lockId = if (FeatureFlags.atLeastApi24) wallpaperManager.getWallpaperId(WallpaperManager.FLAG_LOCK) else -1
    val palette = wallpaperPalette ?: WallpaperState.fetchWallpaperPalette(this) ?: return null
    val changed = id != lastWallpaperId || lockId != lastLockWallpaperId
    // A lock-screen wallpaper alone leaves the home one as it was: no new home wallpaper (its id given as the previous).
    return WallpaperReading(changed, palette, id, lockId, if (id == lastWallpaperId) id else persistedPreviousWallpaperId.intValue())
}

/** The system accent the theme was last made with. */
val WallpaperState.savedAccentColor: Int
    get() = materialYouPaletteColor

/** Records the system accent the theme is now made with. */
var WallpaperState.lastAccentColor: Int
    get() = persistedMaterialYouReferenceColor.intValue()
    set(value) = persistedMaterialYouReferenceColor.setInt(value)

/** The home wallpaper id the theme was last made for; a new one moves the old one to previous. */
var WallpaperState.lastWallpaperId: Int
    get() = persistedWallpaperId.intValue()
    set(value) {
        val current = persistedWallpaperId.intValue()
        if (value != current) {
            persistedPreviousWallpaperId.setInt(current)
            persistedWallpaperId.setInt(value)
        }
    }

/** The lock-screen wallpaper id the theme was last made for. */
var WallpaperState.lastLockWallpaperId: Int
    get() = lockIdPreference().intValue()
    set(value) = lockIdPreference().setInt(value)
