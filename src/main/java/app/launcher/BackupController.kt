package app.launcher

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Backup and restore from the settings: a backup (database, preferences and fonts, encrypted) is
 * written to a stream the user chose, and restored from a file the user picks from downloads.
 */
class BackupController(
    @JvmField val context: Context,
    @JvmField val backupApi: BackupRunner,
    @JvmField val scope: CoroutineScope
) {
    /** Backups are written one at a time: they share one cache folder (a second "Create backup" tap while one runs). */
    private val writing = Mutex()

    /**
     * Writes a backup to the stream.
     */
    suspend fun createBackup(stream: OutputStream) = writing.withLock {
        @Suppress("UNCHECKED_CAST")
        // Block 12 takes the stream as its argument and moves the writing to the IO dispatcher.
        val task = LauncherBackgroundTask(this, null, 12) as suspend (OutputStream) -> Unit
        task(stream)
    }

    /**
     * Restores the backup file at [uri], replacing the launcher's database, preferences and fonts;
     * [restart] restarts the launcher on the restored data afterwards.
     */
    suspend fun restore(uri: Uri, restart: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val task = LauncherBackgroundTask(backupApi, uri, null, 10) as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.IO, task)
        if (restart) {
            val home = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            context.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /**
     * Opens the downloads, where backup files are saved and picked from.
     */
    fun openDownloads(): Boolean =
        ActivityStarter.start(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), context, null)
}
