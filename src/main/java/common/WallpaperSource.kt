package common

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.graphics.drawable.toBitmap
import app.launcher.HttpClientHolder
import dralalio.launcher.theming.ThemeManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl

/** The folder the app keeps copies of the wallpapers it set, one file per wallpaper id. */
fun wallpaperCacheDir(context: Context): File = File(context.filesDir, "wallpapers")

/** The address of a collection wallpaper's picture: [path] under the backend's "wallpapers/" folder. */
fun collectionWallpaperUrl(path: String): HttpUrl =
    HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegment("wallpapers").addPathSegments(path).build()

/**
 * Deletes every cached wallpaper whose file name (its id) is not in [keep], and any folder a download left there;
 * it waits for a theme's picture being set from the folder ([ThemeManager.wallpaperCacheLock]).
 */
suspend fun ThemeManager.pruneWallpaperCache(context: Context, keep: Set<String>) = wallpaperCacheLock.withLock {
    wallpaperCacheDir(context).listFiles()?.forEach { if (it.name !in keep) it.deleteRecursively() }
}

/** Follows the system's wallpaper colours on the main thread. */
fun WallpaperManager.registerColorsListener(listener: WallpaperManager.OnColorsChangedListener) {
    addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
}

/** A wallpaper the app sets: it sets itself on the wallpaper manager and keeps a copy in the cache. */
interface WallpaperSource {
    /**
     * Sets the wallpaper on [which] (WallpaperManager.FLAG_SYSTEM or FLAG_LOCK; null: both) and
     * returns the id the system gave it (0 when it failed, or before API 24, which gives none).
     */
    fun setOn(manager: WallpaperManager, which: Int?): Int?

    /** Keeps a copy of the wallpaper in the cache under [id]. */
    fun cache(context: Context, id: Int)

    /** Opens the wallpaper's image data for reading; the caller closes the stream. */
    fun open(): InputStream
}

private fun flagsOf(which: Int?): Int = which ?: (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

/** A wallpaper read from an image file. */
class FileWallpaperSource(@JvmField val file: File) : WallpaperSource {
    override fun setOn(manager: WallpaperManager, which: Int?): Int? =
        file.inputStream().use { stream ->
            if (Build.VERSION.SDK_INT >= 24) {
                manager.setStream(stream, null, true, flagsOf(which))
            } else {
                manager.setStream(stream)
                0
            }
        }

    override fun open(): InputStream = file.inputStream()

    override fun cache(context: Context, id: Int) {
        file.copyTo(File(wallpaperCacheDir(context).apply { mkdirs() }, id.toString()), overwrite = true)
    }
}

/** A wallpaper drawn from a drawable. */
class DrawableWallpaperSource(@JvmField val drawable: Drawable) : WallpaperSource {
    private val bitmap: Bitmap by lazy { drawable.toBitmap() }

    override fun setOn(manager: WallpaperManager, which: Int?): Int? =
        if (Build.VERSION.SDK_INT >= 24) {
            manager.setBitmap(bitmap, null, true, flagsOf(which))
        } else {
            manager.setBitmap(bitmap)
            0
        }

    /** The drawable's picture as PNG data. */
    override fun open(): InputStream {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        return ByteArrayInputStream(bytes.toByteArray())
    }

    override fun cache(context: Context, id: Int) {
        File(wallpaperCacheDir(context).apply { mkdirs() }, id.toString()).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}

/**
 * Watches the home-screen wallpaper id on systems where setting a wallpaper does not answer its
 * id: [awaitNext] checks the id every 100 ms until it differs from the one seen when it was
 * called (the caller bounds the wait). Without wallpaper ids (before API 24) the id never changes.
 */
class WallpaperIdTracker(private val manager: () -> WallpaperManager) {
    private fun currentId(): Int =
        if (Build.VERSION.SDK_INT >= 24) manager().getWallpaperId(WallpaperManager.FLAG_SYSTEM) else -1

    suspend fun awaitNext(): Int {
        val start = currentId()
        while (true) {
            delay(100L)
            val id = currentId()
            if (id != start) return id
        }
    }
}
