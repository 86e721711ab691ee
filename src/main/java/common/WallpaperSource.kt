package common

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import kotlinx.coroutines.CompletableDeferred

/** The folder the app keeps copies of the wallpapers it set, one file per wallpaper id. */
fun wallpaperCacheDir(context: Context): File = File(context.filesDir, "wallpapers")

/** Deletes every cached wallpaper whose file name (its id) is not in [keep]. */
fun pruneWallpaperCache(context: Context, keep: Set<String>) {
    wallpaperCacheDir(context).listFiles()?.forEach { if (it.name !in keep) it.delete() }
}

/** Follows the system's wallpaper colours on the main thread. */
fun WallpaperManager.registerColorsListener(listener: WallpaperManager.OnColorsChangedListener) {
    addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
}

/** A wallpaper the app sets: it sets itself on the wallpaper manager and keeps a copy in the cache. */
interface WallpaperSource {
    /**
     * Sets the wallpaper on [which] (WallpaperManager.FLAG_SYSTEM or FLAG_LOCK; null: both) and
     * returns the id the system gave it (0 when it failed).
     */
    fun setOn(manager: WallpaperManager, which: Int?): Int?

    /** Keeps a copy of the wallpaper in the cache under [id]. */
    fun cache(context: Context, id: Int)
}

private fun flagsOf(which: Int?): Int = which ?: (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

/** A wallpaper read from an image file. */
class FileWallpaperSource(@JvmField val file: File) : WallpaperSource {
    override fun setOn(manager: WallpaperManager, which: Int?): Int? =
        file.inputStream().use { manager.setStream(it, null, true, flagsOf(which)) }

    override fun cache(context: Context, id: Int) {
        file.copyTo(File(wallpaperCacheDir(context).apply { mkdirs() }, id.toString()), overwrite = true)
    }
}

/** A wallpaper drawn from a drawable. */
class DrawableWallpaperSource(@JvmField val drawable: Drawable) : WallpaperSource {
    private val bitmap: Bitmap by lazy { drawable.toBitmap() }

    override fun setOn(manager: WallpaperManager, which: Int?): Int? =
        manager.setBitmap(bitmap, null, true, flagsOf(which))

    override fun cache(context: Context, id: Int) {
        File(wallpaperCacheDir(context).apply { mkdirs() }, id.toString()).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}

/**
 * Watches the home-screen wallpaper id (on systems that only announce a change by its colours):
 * [awaitNext] waits until the id differs from the one seen when it was called.
 */
class WallpaperIdTracker(private val manager: () -> WallpaperManager) {
    private val waiting = ArrayList<Pair<Int, CompletableDeferred<Int>>>()

    private fun currentId(): Int = manager().getWallpaperId(WallpaperManager.FLAG_SYSTEM)

    init {
        manager().addOnColorsChangedListener({ _, _ -> onChanged() }, Handler(Looper.getMainLooper()))
    }

    private fun onChanged() {
        val id = currentId()
        val done = waiting.filter { it.first != id }
        waiting.removeAll(done)
        for ((_, deferred) in done) deferred.complete(id)
    }

    suspend fun awaitNext(): Int {
        val deferred = CompletableDeferred<Int>()
        val entry = currentId() to deferred
        waiting.add(entry)
        try {
            return deferred.await()
        } finally {
            waiting.remove(entry)
        }
    }
}
