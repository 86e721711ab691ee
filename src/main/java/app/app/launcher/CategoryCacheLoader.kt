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

/**
 * Suspending task bodies that are run on background coroutines.
 */
class CategoryCacheLoader {
    suspend fun awaitRequest(dispatcher: RequestDispatcher, id: Int): Any? {
        // Suspends until the registered request is completed by the dispatcher
        return suspendCancellableCoroutine { continuation ->
            val request = PendingRequest(id, dispatcher, continuation)
            // Registering before the cancellation hook means a cancelled caller always finds its
            // request in the registry to remove, so the dispatcher never completes a dead
            // continuation.
            dispatcher.requests.register(request)
            continuation.invokeOnCancellation { dispatcher.requests.unregister(request) }
        }
    }

    suspend fun updateCategory(categorizer: Categorizer, id: Int) {
        categorizer.categorize(id)
    }

    suspend fun loadCategoryDatabase(
        source: RemoteConfigStore,
        id: Int,
    ): Result<MappedByteBuffer> {
        // Retrieve the raw string from the configuration store
        val rawDatabase = source.getString("category_database")

        // The fetched string is wrapped together with a request header built from the id and the
        // current time, then written into an in-memory buffer that feeds the download.
        val bais = EncodedData(8, rawDatabase)
        val now = System.currentTimeMillis()
        val od = RequestEncoder.encode(RequestInfo(id, now))
        val gis = PayloadWriter(od, bais, now, 0)

        val baos = OutputBuffer()
        gis.writeTo(baos)
        val decompressed = BufferSource(baos)

        // Create a temporary file that receives the downloaded database
        val cacheFile = try {
            File.createTempFile("cdb_", ".tmp")
        } catch (e: IOException) {
            ErrorLogger.log(e)
            // Failing to create the temporary file is reported, unlike download failures, and
            // returns before any download is attempted.
            return Result.failure(CategoryDatabaseRetrievalException(3, e))
        }

        return try {
            Downloader.download(
                decompressed, FileTarget(cacheFile),
            )

            // Map the temporary file into memory and return on success
            val mapped = FileInputStream(cacheFile).channel.use { channel ->
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, cacheFile.length())
            }
            Result.success(mapped)
        } catch (e: ServerConnectionException) {
            Result.failure(CategoryDatabaseRetrievalException(3, e))
        } catch (e: FileNotFoundException) {
            // A missing file maps to code 2; connection and other I/O failures both map to code 3.
            Result.failure(CategoryDatabaseRetrievalException(2, e))
        } catch (e: IOException) {
            Result.failure(CategoryDatabaseRetrievalException(3, e))
        } finally {
            // Runs on success too: the mapping stays valid after the file is deleted, so the
            // temporary file is never left behind, whatever the outcome.
            cacheFile.delete()
        }
    }

    suspend fun awaitConnection(connector: BillingConnector, attempt: Int) {
        val client = connector.client
        // Nothing to do while the client is already connected
        if (client.isReady()) {
            // Returning early skips startConnection, so no result is awaited from the channel
            // while the client is ready.
            return
        }
        AppLogger.debug("Trying to start connection (attempt #$attempt)")
        client.startConnection(connector)
        // Suspends until the connector delivers one result for this start attempt.
        val state = connector.connectionResults.receive()
        // Codes -3, 3 and 5 are only logged and return normally, so the caller decides whether to
        // retry; -1 throws without reporting, and any other nonzero code is reported before
        // throwing.
        when (state.responseCode) {
            -3 -> AppLogger.warn(BillingResultFormatter.format(state))

            3 -> AppLogger.info(BillingResultFormatter.format(state))

            5 -> AppLogger.warn(BillingResultFormatter.format(state))

            -1 -> throw BrException(state)

            0 -> AppLogger.debug("onConnected")
            else -> {
                val ex = BrException(state)
                ErrorLogger.log(ex)
                throw ex
            }
        }
    }

    suspend fun playIntro(f: FirstStartFragment, step: Int) {
        when (EnumOrdinals.ordinalOf(step)) {
            0 -> throw IllegalStateException("Switching to initial state not allowed")
            1 -> {
                f.prepareVideo()
                f.setStep(3)
            }
            2 -> when (f.videoState) {
                VideoReady -> f.setStep(4)
                VideoLoading -> {
                    // Gives a loading video three seconds before moving on to step 7 without it.
                    delay(3000L)
                    f.setStep(7)
                }
                VideoUnavailable, VideoSkipped, is VideoFailed -> f.setStep(7)
                // Reaching this branch with an ended video means steps ran out of order.
                VideoEnded -> throw IllegalArgumentException("Video ended before it was started")
            }
            3 -> {
                f.awaitPlayerReady()
                // Views are shown only after the player reports ready, so no empty frame appears.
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
                // Throws if the video view has no player at this point.
                val player = f.videoView.player!!
                player.prepare()
                player.start(1, true)
                f.setStep(5)
            }
            // Nothing to do here; another step is set elsewhere.
            4 -> Unit
            5 -> {
                delay(3000L)
                f.setStep(7)
            }
            6 -> f.finishIntro()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadImage(q: PurchaseProItems, id: Int): Any? {
        val loader = q.iconLoader
        val size = ErrorLogger.getDimensionPixelSize(q.activity, R.dimen.medium_icon_size)
        val drawable: Drawable = loader.loadIcon(id, IconStyle(1, 5, null), size, IconKey(null, id))
        return q.iconTarget.get().setIcon(drawable, null, false)
    }

    suspend fun reportFailure(qn: WallpaperApplier, id: Int) {
        val result = qn.applyWallpaper(id)
        // A Throwable that is not an Exception makes this cast throw.
        val e = result.exceptionOrNull() as Exception?
        if (e != null) {
            ErrorLogger.log(e)
        }
    }

    suspend fun restoreWidgets(restorer: WidgetRestorer, widgetId: Int): Any? {
        return restorer.binder.restore(widgetId)
    }
}
