/*
 * Turns a wallpaper reference into a wallpaper applied to the home screen, lock screen or both.
 * resolveWallpaper sends user references to a file kept under the app's user_wallpapers directory
 * and all other references to remote resolution. There, collection references are looked up
 * through the collection resolver, and theme references through the theme lookup, which leads
 * either to an embedded file or to a collection download. Each path first makes sure its source
 * exists, then persists the reference through wallpaperStorage, and only then applies the
 * wallpaper through themeSource inside coroutineRunner. Lookup, download and persistence failures
 * come back as WallpaperException failure results.
 */
package dralalio.launcher.theming.wallpaper.management

import android.content.Context
import app.launcher.CollectionWallpaperReference
import app.launcher.DownloadFailure
import app.launcher.DownloadSuccess
import app.launcher.LauncherSettings
import app.launcher.LookupKey
import app.launcher.ThemeSource
import app.launcher.ThemeWallpaperReference
import app.launcher.UserWallpaperReference
import app.launcher.WallpaperApplyContext
import app.launcher.WallpaperCollection
import app.launcher.WallpaperCollectionFetcher
import app.launcher.WallpaperReference
import app.launcher.WallpaperStorage
import app.launcher.WallpaperTaskRunner
import app.launcher.downloadCollectionWallpaper
import app.launcher.failureCause
import app.launcher.fileId

import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemeWallpaper
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpaper.management.WallpaperCollectionResolver.WallpaperCollectionFetchException.ManifestFetchingFailed
import android.app.WallpaperManager
import coil3.disk.DiskCache
import common.DrawableWallpaperSource
import common.FileWallpaperSource
import dralalio.launcher.theming.wallpaper.WallpaperException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException

class WallpaperResolver(
    val context: Context,
    val settings: LauncherSettings,
    val themeByName: ThemeByNameLookup,
    val themeSource: ThemeSource,
    val collectionFetcher: WallpaperCollectionFetcher,
    val collectionResolver: WallpaperCollectionResolver,
    val wallpaperStorage: WallpaperStorage,
    val coroutineRunner: WallpaperTaskRunner,
) {

    /** Sets the wallpapers the resolver found on the system; the reference is the wallpaper persisted for it. */
    interface ThemeSource {
        /**
         * Applies a wallpaper that is already a local file, such as a user upload or a theme's
         * embedded file.
         */
        suspend fun applyWallpaper(file: File, context: WallpaperApplyContext, reference: Any): Result<Unit>

        /**
         * Applies a downloaded collection wallpaper; metadata is the optional disk-cache snapshot
         * for it and may be null.
         */
        suspend fun applyWallpaper(download: DownloadSuccess, metadata: DiskCache.Snapshot?, context: WallpaperApplyContext, reference: Any): Result<Unit>
    }

    /** Sets them through the theme manager, which sets them on the system and keeps a copy of each. */
    class ThemeManagerSource(private val manager: ThemeManager) : ThemeSource {
        /**
         * BOTH maps to null rather than to a combined flag, and the manager receives that null
         * unchanged.
         */
        private fun which(target: WallpaperApplyContext): Int? = when (target) {
            WallpaperApplyContext.HOME -> WallpaperManager.FLAG_SYSTEM
            WallpaperApplyContext.LOCK -> WallpaperManager.FLAG_LOCK
            WallpaperApplyContext.BOTH -> null
        }

        /**
         * Drops the success value and wraps any failure in SystemSetWallpaperFailed, keeping the
         * original throwable as its cause.
         */
        private fun <T> Result<T>.asApplied(): Result<Unit> =
            fold({ Result.success(Unit) }, { Result.failure(WallpaperException.SystemSetWallpaperFailed(it)) })

        override suspend fun applyWallpaper(file: File, context: WallpaperApplyContext, reference: Any): Result<Unit> =
            manager.loadWallpaperIdFromFile(file, which(context)).asApplied()

        /** The cached original file when there is one (metadata), else the decoded picture. */
        override suspend fun applyWallpaper(download: DownloadSuccess, metadata: DiskCache.Snapshot?, context: WallpaperApplyContext, reference: Any): Result<Unit> =
            if (metadata != null) {
                // The snapshot's file is read inside use, so the snapshot is closed only after the
                // manager call returns, whether that call succeeded or failed.
                metadata.use { manager.loadWallpaperId(FileWallpaperSource(it.data.toFile()), which(context)).asApplied() }
            } else {
                manager.loadWallpaperId(DrawableWallpaperSource(download.drawable), which(context)).asApplied()
            }
    }

    @JvmName("resolveWallpaper")
    suspend fun resolveWallpaper(
        reference: WallpaperReference,
        context: WallpaperApplyContext,
    ): Result<Unit> {
        // User references are local files; every other reference needs a lookup, and possibly a
        // download, first.
        return when (reference) {
            is UserWallpaperReference -> resolveUserWallpaper(reference, context)
            else -> resolveRemoteWallpaper(reference, context)
        }
    }

    suspend fun resolveRemoteWallpaper(
        reference: WallpaperReference,
        context: WallpaperApplyContext,
    ): Result<Unit> {
        return when (reference) {
            is CollectionWallpaperReference -> fetchWallpaperCollection(reference, context)
            is ThemeWallpaperReference -> resolveTheme(reference, context)
        }
    }

    suspend fun fetchWallpaperCollection(
        reference: CollectionWallpaperReference,
        context: WallpaperApplyContext,
    ): Result<Unit> {
        // An id containing "hidden" throws IllegalStateException instead of returning a failure
        // result, and the cast assumes the key is a LookupKey.
        check(!(reference.lookup.key as LookupKey).id.contains("hidden"))
        // Resolver errors are cast to WallpaperCollectionFetchException: a missing wallpaper
        // becomes NotFound, and a manifest failure becomes DownloadFailed carrying the server
        // exception as its cause.
        val collection = reference.lookup.resolve(collectionResolver).getOrElse { error ->
            val fetchError: WallpaperException.FetchError =
                when (val exception = error as WallpaperCollectionResolver.WallpaperCollectionFetchException) {
                    is WallpaperCollectionResolver.WallpaperCollectionFetchException.WallpaperNotFound ->
                        WallpaperException.FetchError.NotFound.WallpaperNotFound()
                    is WallpaperCollectionResolver.WallpaperCollectionFetchException.ManifestFetchingFailed ->
                        WallpaperException.FetchError.DownloadFailed.ManifestFetchFailed(
                            "Failed to fetch wallpaper manifest",
                            exception.error,
                        )
                }
            // Non-local return out of getOrElse, so nothing is persisted or downloaded when the
            // lookup fails.
            return Result.failure(fetchError)
        }
        return downloadWallpaper(collection, reference, context)
    }

    suspend fun resolveUserWallpaper(reference: UserWallpaperReference, context: WallpaperApplyContext): Result<Unit> {
        // The directory comes from collectionFetcher's context, not this.context; for example, a
        // file id of 42 resolves to filesDir/user_wallpapers/42.
        val userWallpaperDir = File(collectionFetcher.context.filesDir, "user_wallpapers")
        // An existing directory short-circuits before mkdir, and mkdir creates only this last
        // directory level inside filesDir.
        val fileResult: Result<File> = if (!userWallpaperDir.exists() && !userWallpaperDir.mkdir()) {
            Result.failure(
                WallpaperException.FileError.UserWallpaperCreationFailed(
                    IOException("Failed to create directory at ${userWallpaperDir.path}")
                )
            )
        } else {
            Result.success(File(userWallpaperDir, reference.fileId.toString()))
        }
        val file = fileResult.getOrElse {
            return Result.failure(it as WallpaperException.FileError.UserWallpaperCreationFailed)
        }
        // The existence check runs before persisting, so storage never records a reference whose
        // file is absent.
        if (!file.exists()) {
            return Result.failure(WallpaperException.FileError.UserWallpaperFileNotFound())
        }
        // Persisting happens before applying, so a later failure to apply leaves the new reference
        // stored anyway.
        wallpaperStorage.persistWallpaper(reference).onFailure {
            return Result.failure(it as WallpaperException.PersistenceError)
        }
        // The result of the apply is returned unchanged, including a SystemSetWallpaperFailed
        // failure.
        return coroutineRunner.run { themeSource.applyWallpaper(file, context, reference) }
    }

    /**
     * Resolves the theme behind [reference] and continues with the wallpaper it carries,
     * either an embedded file or a wallpaper collection.
     *
     * Fails when the theme cannot be found, or when neither the reference nor the theme is free
     * and Pro is not enabled.
     */
    suspend fun resolveTheme(reference: ThemeWallpaperReference, context: WallpaperApplyContext): Result<Unit> {
        // The only lookup error handled is ThemeNotFound, whose message carries the requested
        // theme name.
        val definition = reference.lookup.resolve(themeByName).getOrElse { error ->
            val notFound = when (val exception = error as ThemeByNameLookup.ThemeCollectionException) {
                is ThemeByNameLookup.ThemeCollectionException.ThemeNotFound ->
                    WallpaperException.FetchError.NotFound.ThemeNotFound(
                        "Theme not found: " + exception.themeName,
                        null,
                    )
            }
            return Result.failure(notFound)
        }
        // Any one of the three conditions unlocks the theme: for example, a non-free reference to
        // a non-free theme fails when Pro is off, but passes if the theme itself is free.
        if (!reference.isFree && !definition.isFree && !settings.proStatus().isProEnabled) {
            return Result.failure(WallpaperException.ProRequired())
        }
        // A free theme marks the reference as free for the steps that follow.
        val reference2 = if (definition.isFree && !reference.isFree) {
            ThemeWallpaperReference(reference.lookup, true)
        } else {
            reference
        }
        // Both branches receive reference2, so the reference that gets persisted carries the free
        // flag taken from the theme.
        return when (val wallpaper = definition.wallpaper) {
            is ThemeWallpaper.WallpaperCollection -> downloadWallpaper(wallpaper, reference2, context)
            is ThemeWallpaper.Embedded -> resolveEmbeddedWallpaper(wallpaper, reference2, context)
        }
    }

    suspend fun resolveEmbeddedWallpaper(
        embedded: ThemeWallpaper.Embedded,
        reference: ThemeWallpaperReference,
        context: WallpaperApplyContext,
    ): Result<Unit> {
        val file = embedded.file
        // The same ordering as for user wallpapers: the file is checked first, then the reference
        // is persisted, then the wallpaper is applied.
        if (!file.exists()) {
            return Result.failure(WallpaperException.FileError.EmbeddedWallpaperFileNotFound())
        }
        wallpaperStorage.persistWallpaper(reference).onFailure {
            return Result.failure(it as WallpaperException.PersistenceError)
        }
        return coroutineRunner.run { themeSource.applyWallpaper(file, context, reference) }
    }

    suspend fun downloadWallpaper(
        wallpaperCollection: WallpaperCollection,
        reference: WallpaperReference,
        context: WallpaperApplyContext,
    ): Result<Unit> {
        // A DownloadFailure returns WallpaperDownloadFailed with failureCause(result) as its
        // cause, before anything is persisted.
        val download = when (val result = downloadCollectionWallpaper(this.context, wallpaperCollection, 2, true)) {
            is DownloadSuccess -> result
            is DownloadFailure -> return Result.failure(
                WallpaperException.FetchError.DownloadFailed.WallpaperDownloadFailed(
                    failureCause(result)
                )
            )
        }
        // Persisting happens only after a successful download, and before the metadata is read.
        wallpaperStorage.persistWallpaper(reference).onFailure {
            return Result.failure(it as WallpaperException.PersistenceError)
        }
        // The metadata is read on the IO dispatcher only when the download reports a path; a null
        // path gives null metadata, and the apply then falls back to the decoded drawable.
        val metadata = download.metadataPath?.let { path ->
            withContext(Dispatchers.IO) { collectionFetcher.fetchMetadata(path) }
        }
        return coroutineRunner.run { themeSource.applyWallpaper(download, metadata, context, reference) }
    }
}

/**
 * Reads ThemeDefinition.isFreeTheme under the name that resolveTheme uses.
 */
private val ThemeDefinition.isFree: Boolean
    get() = isFreeTheme

/**
 * Exposes the serverException as the cause passed into ManifestFetchFailed.
 */
private val ManifestFetchingFailed.error: Throwable
    get() = serverException
