/*
 * Writes one serialized value to the file at the inherited path through a buffered sink over a
 * handle from the inherited source.
 */
package app.launcher

import app.launcher.BufferedSinkImpl
import java.util.concurrent.atomic.AtomicBoolean

class ScopedStreamWriter(
    fileStore: app.launcher.FileStore,
    path: app.launcher.FilePath
) : app.launcher.ScopedStreamWriterBase(fileStore, path) {

    suspend fun writeAndClose(value: Any?) {
        // Throws IllegalStateException if the shared closed flag is already set, and nothing is
        // opened in that case.
        check(!(closed.flag as AtomicBoolean).get()) { "This scope has already been closed." }

        val streamOpener = source.open(path)
        streamOpener.use { handle ->
            BufferedSinkImpl(handle.sink()).use { bufferedSink ->
                app.launcher.ValueSerializer.execute(value, bufferedSink)
                // The handle is flushed before the sink gets closed
                handle.flush()
            }
        }
    }
}
