package app.launcher

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a file into a public media folder through the media store: the entry is inserted, then
 * [writer] writes the content to it. Answers the new entry, or null when none could be made.
 */
class LauncherLoadTask(
    private val context: Context,
    private val name: String,
    private val directory: MediaDirectory,
    private val mimeType: String?,
    private val writer: Function2<*, *, *>
) : suspend (CoroutineScope) -> Uri? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (FeatureFlags.isScopedStorage) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory.folder)
        } else {
            // Without scoped storage the entry names its file in the public folder itself.
            val folder = Environment.getExternalStoragePublicDirectory(directory.folder)
            folder.mkdirs()
            values.put(MediaStore.MediaColumns.DATA, File(folder, name).path)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(directory.collection, values) ?: return null
        resolver.openOutputStream(uri)?.use { stream ->
            (writer as suspend (OutputStream) -> Unit).invoke(stream)
        }
        return uri
    }
}
