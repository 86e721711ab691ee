package app.launcher

import android.graphics.HardwareRenderer
import android.media.Image
import android.media.ImageReader
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Hands the first image the reader gets to the waiting capture; the renderer that drew it is done
 * then and released.
 */
class ImageAvailableListener(
    private val renderer: HardwareRenderer,
    private val continuation: CancellableContinuation<Image?>
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        reader.setOnImageAvailableListener(null, null)
        val image = reader.acquireLatestImage()
        renderer.destroy()
        if (continuation.isActive) {
            continuation.resume(image)
        } else {
            image?.close()
        }
    }
}
