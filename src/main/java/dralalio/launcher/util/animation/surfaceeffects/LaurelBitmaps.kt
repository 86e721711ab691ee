package dralalio.launcher.util.animation.surfaceeffects

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes a laurel mask and scales it to the given width, keeping its aspect ratio. */
internal fun loadLaurelBitmap(resources: Resources, width: Int, resId: Int): Bitmap {
    val source = BitmapFactory.decodeResource(resources, resId)
    val targetWidth = width.coerceAtLeast(1)
    val targetHeight = (source.height.toLong() * targetWidth / source.width).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
}
