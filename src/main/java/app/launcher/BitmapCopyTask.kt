package app.launcher

import android.graphics.Bitmap
import android.media.Image
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the pixels of an image's plane into the bitmap of the same size; rows padded beyond the
 * image width (row stride) are packed first.
 */
class BitmapCopyTask(
    private val plane: Image.Plane,
    private val image: Image,
    private val buffer: ByteBuffer,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rowBytes = image.width * plane.pixelStride
        if (plane.rowStride == rowBytes) {
            bitmap.copyPixelsFromBuffer(buffer)
            return
        }
        val packed = ByteBuffer.allocate(rowBytes * image.height)
        for (row in 0 until image.height) {
            val start = row * plane.rowStride
            buffer.limit(start + rowBytes)
            buffer.position(start)
            packed.put(buffer)
        }
        buffer.clear()
        packed.rewind()
        bitmap.copyPixelsFromBuffer(packed)
    }
}
