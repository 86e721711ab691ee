package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun ArtistImageLoader2(
    scope: CoroutineScope,
    repository: ItemHolder2,
    artist: ArtistInformation,
    imageView: AppCompatImageView,
    thumbnailView: AppCompatImageView,
): Boolean {
    // Returns true when loading threw, including on cancellation, and false on success.
    // coroutineScope makes failures from child coroutines surface here.
    return kotlin.runCatching {
        coroutineScope {
            LoadArtistImage(repository, artist, imageView, thumbnailView)
        }
    }.isFailure
}

/**
 * Loads the cover into [imageView] (branch 0) and the profile picture into [thumbnailView]
 * (branch 1) side by side in this scope; the second job is returned.
 */
private fun CoroutineScope.LoadArtistImage(
    repository: ItemHolder2,
    artist: ArtistInformation,
    imageView: AppCompatImageView,
    thumbnailView: AppCompatImageView,
): Job {
    launch { ArtistImageLoader(repository, artist, imageView, 0) }
    return launch { ArtistImageLoader(repository, artist, thumbnailView, 1) }
}
