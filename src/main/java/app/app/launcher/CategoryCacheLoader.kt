/*
 * Runs background coroutine work for the launcher: the instance is itself a suspend function whose
 * body is chosen by the stored kind, and it also offers separate suspending helpers. One helper
 * waits on a dispatcher request. One builds a payload from a remote config string, downloads it
 * into a temporary file and maps that file read-only into memory. One starts a billing client
 * connection and turns the reported response code into a log entry or an exception.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetRestorer
import dralalio.launcher.categorization.CategorizationTracker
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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending task bodies that are run on background coroutines. The bodies no caller runs are in
 * CategoryCacheLoaderOrphans.
 */
class CategoryCacheLoader() : suspend (CoroutineScope) -> Unit {
    /**
     * The target, id and kind are set only by the secondary constructor; the no-argument
     * constructor leaves kind at 0.
     */
    private var target: Any? = null
    private var id = 0
    private var kind = 0

    /**
     * The launched form: [kind] picks the body run on [target] with [id]. Kind 1
     * (RemoteConfigCategoryListener): the CategorizationTracker takes category database version [id].
     */
    constructor(target: Any?, id: Int, completion: Continuation<*>?, kind: Int) : this() {
        this.target = target
        this.id = id
        this.kind = kind
    }

    /**
     * Only kind 1 has a body, so an instance built with the no-argument constructor (kind 0)
     * throws IllegalStateException when invoked.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (target as CategorizationTracker).update(id)
            else -> throw IllegalStateException("CategoryCacheLoader kind $kind is not launched")
        }
    }

    suspend fun awaitRequest(dispatcher: RequestDispatcher, id: Int): Any? {
        // Suspends until the registered request is completed by the dispatcher
        return suspendCancellableCoroutine { continuation ->
            val request = PendingRequest(id, dispatcher, continuation)
            dispatcher.requests.register(request)
            // Removing the request on cancellation keeps the dispatcher from completing a
            // continuation that is no longer waiting.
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

        val bais = EncodedData(8, rawDatabase)
        // The same timestamp goes into both the RequestInfo and the PayloadWriter, so the two stay
        // consistent.
        val now = System.currentTimeMillis()
        val od = RequestEncoder.encode(RequestInfo(id, now))
        val gis = PayloadWriter(od, bais, now, 0)

        val baos = OutputBuffer()
        gis.writeTo(baos)
        val decompressed = BufferSource(baos)

        // Create a temporary file that receives the downloaded database
        val cacheFile = try {
            // If the temporary file cannot be created, the method returns failure code 3 before
            // any download is attempted.
            File.createTempFile("cdb_", ".tmp")
        } catch (e: IOException) {
            ErrorLogger.log(e)
            return Result.failure(CategoryDatabaseRetrievalException(3, e))
        }

        return try {
            // The mapping covers the file length as it is after the download, and FileChannel.map
            // keeps the buffer valid after the channel is closed by use.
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
            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // yield code 2 instead of 3.
            Result.failure(CategoryDatabaseRetrievalException(2, e))
        } catch (e: IOException) {
            Result.failure(CategoryDatabaseRetrievalException(3, e))
        } finally {
            // The temporary file is deleted on success and on every caught failure.
            cacheFile.delete()
        }
    }

    suspend fun awaitConnection(connector: BillingConnector, attempt: Int) {
        val client = connector.client
        // Nothing to do while the client is already connected
        if (client.isReady()) {
            return
        }
        AppLogger.debug("Trying to start connection (attempt #$attempt)")
        client.startConnection(connector)
        // The connection is started before receive, which suspends until the connector sends a
        // result.
        val state = connector.connectionResults.receive()
        // Codes -3 and 5 are logged as warnings, 3 as info and 0 as debug, and all four return
        // normally; -1 throws without logging, and any other code is logged through ErrorLogger
        // and then thrown.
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
}
