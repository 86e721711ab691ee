package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import coil3.asDrawable
import coil3.disk.DiskCache
import coil3.imageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import common.Lookup
import common.ThemeNameRequest
import common.WallpaperId
import common.WallpaperKeyResolver
import core.WallpaperTarget
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemeWallpaper as ThemeWallpapers
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lib.WallpaperItem
import okhttp3.HttpUrl
import java.util.UUID

/** The key a collection wallpaper is looked up by: its id in the collection's manifest. */
typealias LookupKey = WallpaperId

/** A wallpaper of the remote collection, as a theme names it or the manifest lists it. */
typealias WallpaperCollection = WallpaperItem

/** Which wallpaper a wallpaper is set as: the home screen's, the lock screen's or both. */
typealias WallpaperApplyContext = WallpaperTarget

/** The settings the wallpaper resolver reads: the pro status (a wallpaper that is not free needs Pro). */
typealias LauncherSettings = SettingsHolder

/** A picture the user chose, by its file's UUID (the file is user_wallpapers/UUID). */
typealias UserWallpaperReference = UserWallpaper

val UserWallpaper.fileId: UUID
    get() = file


/**
 * How a wallpaper reference finds what it names: [key] is what it is looked up by (a [WallpaperId]
 * or a [ThemeNameRequest]); a resource already known (the pair's value) is used without a lookup.
 */
class ResolutionCache(private val resolvedPair: ResolvedPair) {
    val key: Any?
        get() = resolvedPair.key

    /** The collection wallpaper: the one known, or the one [resolver] finds for [key]. */
    suspend fun resolve(resolver: WallpaperKeyResolver): Result<WallpaperCollection> =
        when (val known = resolvedPair.value) {
            is WallpaperItem -> Result.success(known)
            is WallpaperInfo -> Result.success(collectionItem(known))
            else -> resolver.resolveKey(key as Any).map(::collectionItem)
        }

    /** The theme: the one known, or the one [lookup] answers for [key]; a failure holds the lookup's error. */
    suspend fun resolve(lookup: Lookup): Result<ThemeDefinition> {
        (resolvedPair.value as? ThemeDefinition)?.let { return Result.success(it) }
        val answer = lookup.invoke(key as Any)
        val error = LookupAnswer.errorOf(answer)
        return if (error != null) Result.failure(error) else Result.success(answer as ThemeDefinition)
    }
}

/** The manifest's wallpaper as a collection item: its id is its library and name (files and thumbs lie under them). */
private fun collectionItem(info: WallpaperInfo): WallpaperItem =
    ThemeWallpapers.WallpaperCollection(info.id.substringBefore('/'), info.id.substringAfter('/'), null)

/** A wallpaper the launcher sets from elsewhere than the user's pictures: a collection's or a theme's. */
sealed interface WallpaperReference

/** A wallpaper of the remote collection, looked up by its [LookupKey]. */
class CollectionWallpaperReference(cache: ResolutionCache) : WallpaperReference {
    val lookup = cache
}

/** A theme's wallpaper, looked up by the theme's name; [isFree]: set without Pro. */
class ThemeWallpaperReference(cache: ResolutionCache, isFreeTheme: Boolean) : WallpaperReference {
    val lookup = cache
    val isFree = isFreeTheme
}

/** The row the wallpaper table keeps for a reference. */
fun WallpaperReference.toWallpaper(): Wallpaper = when (this) {
    is CollectionWallpaperReference ->
        CollectionWallpaper(WallpaperResolver(ResolverSource(ImageSource((lookup.key as LookupKey).id))))
    is ThemeWallpaperReference ->
        ThemeWallpaper(WallpaperResolver(ResolverSource(ImageSource((lookup.key as ThemeNameRequest).themeName))), isFree)
}

/** Runs wallpaper changes one at a time, so two changes never set the wallpaper at once. */
class WallpaperTaskRunner {
    private val mutex = Mutex()

    suspend fun <T> run(block: suspend () -> T): T = mutex.withLock { block() }
}

/** What downloading a collection wallpaper gave. */
sealed interface WallpaperDownloadResult

/**
 * The downloaded picture; [metadataPath]: the image loader's disk cache key of the original file,
 * when it was written there (the wallpaper is then set from that file rather than the decoded picture).
 */
class DownloadSuccess(val drawable: Drawable, val metadataPath: String?) : WallpaperDownloadResult

/** The download failed; [cause]: the last attempt's error. */
class DownloadFailure(val cause: Throwable?) : WallpaperDownloadResult

fun failureCause(failure: DownloadFailure): Throwable? = failure.cause

/**
 * Downloads [wallpaper]'s file from the backend with the image loader, trying up to [attempts] times;
 * [allowCache]: a copy in the image loader's disk cache may answer instead of the backend.
 */
suspend fun downloadCollectionWallpaper(
    context: Context,
    wallpaper: WallpaperCollection,
    attempts: Int,
    allowCache: Boolean,
): WallpaperDownloadResult {
    val url = try {
        HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegments(wallpaper.path).build()
    } catch (e: ServerConnectionException) {
        return DownloadFailure(e)
    }
    val request = ImageRequest.Builder(context)
        .data(url.toString())
        .diskCachePolicy(if (allowCache) CachePolicy.ENABLED else CachePolicy.WRITE_ONLY)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .allowHardware(false)
        .build()
    var cause: Throwable? = null
    repeat(attempts) {
        when (val result = context.imageLoader.execute(request)) {
            is SuccessResult -> return DownloadSuccess(result.image.asDrawable(context.resources), result.diskCacheKey)
            is ErrorResult -> cause = result.throwable
        }
    }
    return DownloadFailure(cause)
}

/** Reads downloaded collection wallpapers back from the image loader's disk cache. */
class WallpaperCollectionFetcher(val context: Context) {
    /** The cached original of a download ([DownloadSuccess.metadataPath]), or null once it left the cache; close it after use. */
    fun fetchMetadata(path: String): DiskCache.Snapshot? = context.imageLoader.diskCache?.openSnapshot(path)
}
