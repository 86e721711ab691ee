package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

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
