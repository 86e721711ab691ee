/*
 * Suspend helpers that keep no state of their own and each act only on the object passed in. One
 * steps a first-start fragment's intro, one loads an icon into a purchase screen's icon target,
 * one logs a failed wallpaper apply, and one hands a widget id to a restorer.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetRestorer
import dralalio.launcher.categorization.Categorizer
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/** CategoryCacheLoader's bodies that no caller runs (moved word for word). */
class CategoryCacheLoaderOrphans {
    suspend fun playIntro(f: FirstStartFragment, step: Int) {
        // The step is mapped to an ordinal first. Ordinal 0 throws because going back to the
        // initial state is refused, and any ordinal outside 0..6 throws
        // NoWhenBranchMatchedException.
        when (EnumOrdinals.ordinalOf(step)) {
            0 -> throw IllegalStateException("Switching to initial state not allowed")
            1 -> {
                f.prepareVideo()
                f.setStep(3)
            }
            // The next step depends on the video state. Ready goes to step 4, and still loading
            // waits 3 seconds and then goes to step 7 whatever happened meanwhile. Unavailable,
            // skipped or failed go straight to 7, and an already ended video is rejected.
            2 -> when (f.videoState) {
                VideoReady -> f.setStep(4)
                VideoLoading -> {
                    delay(3000L)
                    f.setStep(7)
                }
                VideoUnavailable, VideoSkipped, is VideoFailed -> f.setStep(7)
                VideoEnded -> throw IllegalArgumentException("Video ended before it was started")
            }
            3 -> {
                // Suspends until the player is ready; only after that are the frame, surface and
                // caption made visible.
                f.awaitPlayerReady()
                f.videoFrame.visibility = View.VISIBLE
                f.surfaceView.visibility = View.VISIBLE
                f.videoCaption.visibility = View.VISIBLE
                f.videoCaption.setText(
                    if (AppUtils.isClockStyle(f.settings)) {
                        R.string.introduction_video_caption_old_home_screen_v2
                    } else {
                        R.string.introduction_video_caption_old_home_screen
                    },
                )
                // The !! throws if the video view has no player attached at this point.
                val player = f.videoView.player!!
                player.prepare()
                player.start(1, true)
                f.setStep(5)
            }
            // Ordinal 4 does nothing.
            4 -> Unit
            5 -> {
                // After a 3-second pause the intro moves on to step 7.
                delay(3000L)
                f.setStep(7)
            }
            6 -> f.finishIntro()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadImage(q: PurchaseProItems, id: Int): Any? {
        val loader = q.iconLoader
        // The icon is loaded at the medium icon size in pixels. The drawable is set on the target
        // with no second drawable, and the setter's result is returned.
        val size = ErrorLogger.getDimensionPixelSize(q.activity, R.dimen.medium_icon_size)
        val drawable: Drawable = loader.loadIcon(id, IconStyle(1, 5, null), size, IconKey(null, id))
        return q.iconTarget.get().setIcon(drawable, null, false)
    }

    suspend fun reportFailure(qn: WallpaperApplier, id: Int) {
        val result = qn.applyWallpaper(id)
        // A successful result gives null here, so only a failure reaches the logger.
        val e = result.exceptionOrNull() as Exception?
        if (e != null) {
            ErrorLogger.log(e)
        }
    }

    suspend fun restoreWidgets(restorer: WidgetRestorer, widgetId: Int): Any? {
        // Passes the id straight to the restorer's binder and returns whatever the binder returns.
        return restorer.binder.restore(widgetId)
    }
}
