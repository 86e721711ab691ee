package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import androidx.core.graphics.PathParser
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.crossfade
import coil3.target.Target
import coil3.toBitmap

/*
 * The image loading the artist card (ArtistImageLoader) goes through: coil's request, target and
 * result, and the launcher's request set-up on top of them.
 */

/** The view target an image is delivered into (coil's). */
typealias ItemContext = coil3.target.ImageViewTarget

/** What a finished image request gave (coil's result: the image or the error). */
typealias ItemBinder = ImageResult

/** A failed image request (coil's). */
typealias ErrorResult = coil3.request.ErrorResult

/**
 * An image request being set up: [url] is what to load, [key] the memory cache key, [fallback]
 * the disk cache key it is looked up under when not in memory, [target] where the image goes
 * (none: the caller takes it from the result).
 */
class IconViewHolder(private val context: Context) {
    var url: String? = null
    var fallback: String? = null
    var key: String? = null
    var target: Target? = null

    /** Whether the image fades in over what its target showed. */
    var crossfade: Boolean = false

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(url).crossfade(crossfade)
        key?.let { builder.memoryCacheKey(it) }
        fallback?.let { builder.diskCacheKey(it) }
        target?.let { builder.target(it) }
        return builder.build()
    }
}

/**
 * The artist loader's options: an image delivered straight into its view ([intoView]) fades in;
 * one the caller takes from the result is set on the view by hand, without a transition.
 */
fun applyRequestOptions(builder: IconViewHolder, intoView: Boolean) {
    builder.crossfade = intoView
}

/** The app's image loader (coil's shared one). */
fun getImageLoader(context: Context): ImageLoader = SingletonImageLoader.get(context)

/** Runs the request and suspends until it finished; a failure comes back as an [ErrorResult]. */
suspend fun ImageLoader.load(request: ImageRequest): ItemBinder = execute(request)

/** The failure an [ErrorResult] carries, to be thrown. */
fun toThrowable(result: ErrorResult): Throwable = result.throwable

/** The result's image as a bitmap, or null when there is none. */
fun ItemBinder.bitmap(): Bitmap? {
    val image = image ?: return null
    return (image as? BitmapImage)?.bitmap ?: image.toBitmap()
}

/** Icon outline paths given as SVG path data (on the 100 x 100 grid DrawablePair expects). */
object ShapePaths {
    @JvmStatic
    fun create(pathData: String): Path = PathParser.createPathFromPathData(pathData)
}
