package app.launcher

import android.os.Environment
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The access-denied screen's "save a copy of my data": writes a backup file (the same encrypted
 * .nlb a backup from the settings makes) into the app's download folder and shows its path in
 * [fileLocation], so the data can be taken along although the launcher can't be used.
 */
class ReminderBlock(
    private val backup: BackupController,
    private val fileLocation: TextView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = backup.context
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val stamp = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(Date())
        val file = File(dir, "backup-$stamp.nlb")
        withContext(Dispatchers.IO) { FileOutputStream(file) }.use { backup.createBackup(it) }
        fileLocation.text = file.absolutePath
    }
}
