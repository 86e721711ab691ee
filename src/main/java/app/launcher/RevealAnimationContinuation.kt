/*
 * Loads then decodes an image, filters widgets indexed at a position, and reveals a target view
 * before releasing its overlay after a delay.
 */
package app.launcher

import android.view.View
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import kotlinx.coroutines.delay

suspend fun loadImage(loader: ImageLoader, position: Int, buffer: ByteBuffer) {
    val source = loader.dataSource as DataSourceImpl
    // withContext suspends until the read finishes, so decoding always follows it.
    withContext(source.dispatcher) {
        source.loadImage(buffer, position)
    }
    ImageLoader.decodeInto(loader, position)
}

suspend fun filterAndBind(holder: AdapterHolder, list: List<Any?>, position: Int) {
    (holder.callbacks as CallbacksImpl).filterWidgets(list) { info: Any -> holder.index(info, position) }
}

suspend fun animateReveal(license: ProLicense) {
    val bounds = license.edgeBounds
    val view = license.view
    val target = license.target

    val overlay = license.overlayView()
    overlay?.elevation = 0f

    target.y = view.height.toFloat()
    target.visibility = View.VISIBLE
    // With view height 800 and target height 200, the offset is 600.
    bounds.setOffset(view.height - target.height)

    ColorUtils.resizeSlider(bounds)

    // A null overlay skips caching and release.
    delay(400L)
    overlay?.let {
        license.cachedView = it
        license.release(it)
    }
}
