package dralalio.launcher.theming.wallpaper

import android.app.WallpaperManager
import common.FileWallpaperSource
import common.collectionWallpaperUrl
import common.wallpaperCacheDir
import core.WallpaperTarget
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemeWallpaper
import dralalio.launcher.theming.ThemeManager
import java.io.File
import java.io.IOException
import app.launcher.HttpClientHolder
import app.launcher.WallpaperApplierApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.koin.java.KoinJavaComponent

/**
 * Sets a theme's wallpaper through the theme manager, which sets it on the system and keeps its
 * copy. A wallpaper that comes with the theme is read from its file; one of a collection from the
 * copy kept once it was fetched, under the collection item's id, which is fetched from the
 * backend's "wallpapers/" folder (as the wallpaper collection loads it) the first time.
 * StepAction 18 binds it as WallpaperApplierApi and as yPNhdS8OVFriCSLk8M0c, the name the
 * wallpaper resolve context asks for it by (ServiceFactory's last case).
 */
class WallpaperApplier(private val manager: ThemeManager) : WallpaperApplierApi {
    suspend fun apply(definition: ThemeDefinition, target: WallpaperTarget): Result<Int> {
        val file = when (val wallpaper = definition.wallpaper) {
            is ThemeWallpaper.Embedded -> wallpaper.file.takeIf { it.exists() }
                ?: return Result.failure(WallpaperException.FileError.EmbeddedWallpaperFileNotFound())
            is ThemeWallpaper.WallpaperCollection -> File(wallpaperCacheDir(manager.context), wallpaper.id).let { file ->
                if (!file.exists()) {
                    download(wallpaper, file)?.let { return Result.failure(WallpaperException.FetchError.DownloadFailed.WallpaperDownloadFailed(it)) }
                }
                file
            }
            else -> return Result.failure(WallpaperException.FetchError.NotFound.WallpaperNotFound())
        }
        val which = when (target) {
            WallpaperTarget.HOME -> WallpaperManager.FLAG_SYSTEM
            WallpaperTarget.LOCK -> WallpaperManager.FLAG_LOCK
            WallpaperTarget.BOTH -> null
        }
        // Set and copied under the lock the folder's prune takes (the colours of a wallpaper set meanwhile): a picture
        // pruned before is fetched again.
        return manager.wallpaperCacheLock.withLock { if (file.exists()) manager.loadWallpaperId(FileWallpaperSource(file), which) else null }?.fold(
            { Result.success(it) },
            { Result.failure(WallpaperException.SystemSetWallpaperFailed(it)) },
        ) ?: apply(definition, target)
    }

    /** Fetches the collection's picture into [file] (only once whole); gives what failed, or null. */
    private suspend fun download(wallpaper: ThemeWallpaper.WallpaperCollection, file: File): Throwable? = withContext(Dispatchers.IO) {
        try {
            val url = collectionWallpaperUrl(wallpaper.path)
            val calls = KoinJavaComponent.get<HttpClientHolder>(HttpClientHolder::class.java).settings.callFactory
            calls.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("${response.code} from $url")
                // Its own partial file, moved in place once whole: a download whose apply was cut short (Back) goes on,
                // and an apply begun meanwhile takes an existing file as the whole picture. It is kept out of the folder
                // (moved in under the lock), which a wallpaper set meanwhile by another app prunes.
                val partial = File(manager.context.cacheDir, "${file.name}.${java.util.UUID.randomUUID()}.part")
                try {
                    partial.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    if (!manager.wallpaperCacheLock.withLock { file.parentFile?.mkdirs(); partial.renameTo(file) }) throw IOException("storing $url failed")
                } finally {
                    partial.delete()
                }
            }
            null
        } catch (e: Exception) {
            e
        }
    }
}
