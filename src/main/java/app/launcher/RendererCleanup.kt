package app.launcher

import android.graphics.HardwareRenderer
import android.media.ImageReader

/** Releases the renderer and the image reader of a capture that was cancelled. */
class RendererCleanup(
    private val renderer: HardwareRenderer,
    private val reader: ImageReader
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        renderer.destroy()
        reader.close()
    }
}
