package app.launcher

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Fills the player card's row (MediaHsiItem.bindContent): the title and artist, the previous
 * button while [showPrevious], then the artwork: [bitmap], or else the one decoded from the
 * session's metadata (off the main thread), else the bitmap the metadata carries, kept on the card and
 * shown, animated when [animate].
 */
class ArtworkBlock(
    private val iconSource: IconSource,
    private val title: String,
    private val artist: String,
    private val animate: Boolean,
    private val item: MediaHsiItem,
    private val showPrevious: Boolean,
    private val bitmap: Bitmap?,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { fill() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun fill() {
        val tile = iconSource as NotificationTileViewModel
        tile.titleView.text = title
        tile.subtitleView.text = artist
        tile.view.findViewById<View>(R.id.action_skip_previous)?.visibility =
            if (showPrevious) View.VISIBLE else View.GONE
        // Else the cover the session hands as a bitmap (MediaMetadata's display icon, art or album art).
        val artwork = bitmap ?: withContext(Dispatchers.IO) { MediaHsiItem.loadArtwork(item) }?.bitmap ?: item.description?.iconBitmap
        item.albumArt = artwork
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            MediaHsiItem.showArtwork(item, tile, artwork, animate, false, Resumable.of(c))
        }
        item.lastRenderTime = SystemClock.elapsedRealtime()
    }
}
