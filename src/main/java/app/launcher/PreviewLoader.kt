package app.launcher

import dralalio.launcher.text.RemoteFont
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Fetches remote fonts for previews once each: a second request for a font joins the load still
 * running (or done) in [scope]; a cancelled or failed load is started again. [clear] forgets every load.
 */
class PreviewLoader(val scope: CoroutineScope, private val fonts: TextSource) {
    private val loads = ConcurrentHashMap<RemoteFont, Deferred<Result<FontDownloadResult>>>()

    suspend fun fetch(font: RemoteFont): Result<FontDownloadResult> =
        loads.compute(font) { _, load ->
            if (load == null || load.isCancelled) scope.async { fonts.fetchFontFile(font) } else load
        }!!.let { load -> load.await().onFailure { loads.remove(font, load) } }

    fun clear() = loads.clear()
}
