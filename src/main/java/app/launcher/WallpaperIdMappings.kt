package app.launcher

import android.provider.Settings
import androidx.room.util.performSuspending

/** The system wallpaper id [androidWallpaperId] a wallpaper was given on the device [deviceId]. */
data class WallpaperIdMapping(val deviceId: String, val androidWallpaperId: Int)

/**
 * The mapping stored for the system wallpaper id [androidWallpaperId] on the device [deviceId]
 * (wallpaper_id_mappings, the table [CachedConfig] writes), or null when there is none.
 */
suspend fun CachedConfig.findMapping(androidWallpaperId: Int, deviceId: String): WallpaperIdMappingEntity? =
    performSuspending(config, true, false) { connection ->
        val statement = connection.prepare(
            "SELECT android_wallpaper_id, device_id, wallpaper_id FROM wallpaper_id_mappings WHERE android_wallpaper_id = ? AND device_id = ?"
        )
        try {
            statement.bindLong(1, androidWallpaperId.toLong())
            statement.bindText(2, deviceId)
            if (statement.step()) {
                WallpaperIdMappingEntity(statement.getText(1), statement.getLong(0).toInt(), statement.getText(2))
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }

/** The wallpaper id mappings' DAO, which the provider is built with. */
val DeviceIdProvider.wallpaperDao: CachedConfig
    get() = cachedConfig

/**
 * This device's id (the system's ANDROID_ID for the app), which the wallpaper id mappings are kept
 * under: system wallpaper ids only mean something on the device that gave them, so a database
 * restored on another device does not match them.
 */
fun DeviceIdProvider.fetchDeviceId(): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
