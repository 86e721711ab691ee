/*
 * Toggles a screenshot listener overlay on the home screen and saves screenshots of a view as PNG
 * images. The constructor removes the overlay if it is already attached; otherwise it inflates it
 * and wires up click and long-click handlers. captureScreenshot records the view into a
 * RenderNode, draws it offscreen into an ImageReader and suspends until a frame arrives. It then
 * copies the frame into a Bitmap and writes it to the pictures directory with a timestamped name.
 */
package app.launcher

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.media.AudioTrack
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ScreenshotHelper {
    /**
     * host holds the PermissionHolder2 and is cast back when a capture needs write permission;
     * activity is cast back to HomeActivity to supply the context for saving.
     */
    val host: Any
    val activity: Any

    constructor(activity: HomeActivity, host: PermissionHolder2, callback: ErrorHandlerHost) {
        this.host = host
        this.callback = callback

        this.activity = activity
        val listenerViewRef = ObjectRef<View>()
        listenerViewRef.element = activity.rootLayout.findViewById(R.id.screenshot_listener)
        // An already attached listener overlay is removed again
        if (listenerViewRef.element != null) {
            activity.rootLayout.removeView(listenerViewRef.element)
        } else {
            // Passing false stops inflate from attaching the view, so the addView below adds it
            // exactly once.
            listenerViewRef.element = activity.layoutInflater.inflate(
                R.layout.home_view_screenshot_listener,
                activity.rootLayout,
                false
            )
            activity.rootLayout.addView(listenerViewRef.element)
            // Both handlers get the same ObjectRef holders, so any value one stores in
            // pressStateRef or listenerViewRef is seen by the other.
            val pressStateRef: ObjectRef<Any?> = ObjectRef<Any?>()
            listenerViewRef.element.setOnLongClickListener(
                LongClickHandler2(activity, pressStateRef, listenerViewRef, 0)
            )
            listenerViewRef.element.setOnClickListener(
                ClickHandler(pressStateRef, activity, listenerViewRef, this, 1)
            )
        }
    }

    val callback: Any

    companion object {
        @JvmStatic
        suspend fun captureScreenshot(helper: ScreenshotHelper, view: ViewGroup) {
            // With scoped storage the permission request is skipped; otherwise a refused
            // WRITE_EXTERNAL_STORAGE request ends the capture before any rendering.
            if (!FeatureFlags.isScopedStorage &&
                !(helper.host as PermissionHolder2 as PermissionRequester).requestPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                return
            }

            val width = view.width
            val height = view.height
            val renderNode = RenderNode("screenshot")
            renderNode.setPosition(0, 0, width, height)
            // The canvas covers the view's current width and height; the finally block ends the
            // recording even if draw throws.
            val canvas = renderNode.beginRecording(width, height)
            try {
                view.draw(canvas)
            } finally {
                renderNode.endRecording()
            }

            // Render the recorded view offscreen and read the frame back through an ImageReader
            val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
            val hardwareRenderer = HardwareRenderer()
            hardwareRenderer.setSurface(imageReader.surface)
            hardwareRenderer.setContentRoot(renderNode)
            val renderRequest = hardwareRenderer.createRenderRequest()
            renderRequest.syncAndDraw()

            // The coroutine stays suspended until ImageAvailableListener resumes it; on
            // cancellation, RendererCleanup receives both the renderer and the reader.
            val image = suspendCancellableCoroutine<Image?> { continuation ->
                imageReader.setOnImageAvailableListener(ImageAvailableListener(hardwareRenderer, continuation), null)

                continuation.invokeOnCancellation(RendererCleanup(hardwareRenderer, imageReader))
            }

            // A missing image, or one with no planes, is logged; the image and reader are closed
            // and nothing is saved.
            if (image == null || image.planes.isEmpty()) {
                Logger3.logger.error(null, "Failed to acquire image from ImageReader")
                image?.close()
                imageReader.close()
                return
            }
            // Only the first plane is read, matching the single-plane RGBA_8888 reader; the copy
            // into the bitmap runs on Dispatchers.Default.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            withContext(
                Dispatchers.Default, BitmapCopyTask(
                    plane,
                    image,
                    buffer,
                    bitmap
                )
            )
            // Closing happens only after the copy has finished, because the plane buffer belongs
            // to the image.
            image.close()
            imageReader.close()

            // The timestamp has second resolution, so two captures within the same second get the
            // same file name.
            val photoName = "Screenshot_" + DateFormat.format(
                "yyMMdd-HHmmss",
                Calendar.getInstance()
            ) + ".png"
            val context = helper.activity as HomeActivity
            val writer = ItemLoadingLambda(bitmap, null, 26)
            withContext(
                Dispatchers.Default, LauncherLoadTask(
                    context,
                    photoName,
                    MediaDirectory.PICTURES,
                    "image/png",
                    writer
                )
            )
            // The bitmap is recycled only after the save task has returned, since the writer holds
            // it.
            bitmap.recycle()
        }
    }
}
