package app.launcher

import android.content.Context
import android.os.Environment
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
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
 * [fileLocation], so the data can be taken along although the launcher can't be used. A backup that
 * fails ([BackupException]; here always, since the backup key is not in these sources) leaves no
 * file behind and is shown in the app's error dialog (ActionDispatcher4's default case). The backup
 * dialog's "Create backup" (ItemAction 1) writes the same file and hands its path to [onSaved].
 */
class ReminderBlock(
    private val backup: BackupController,
    private val dialogContext: Context,
    private val onSaved: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(backup: BackupController, fileLocation: TextView) :
        this(backup, fileLocation.context, { fileLocation.text = it })

    override suspend fun invoke(scope: CoroutineScope) {
        val context = backup.context
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val stamp = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(Date())
        val file = File(dir, "backup-$stamp.nlb")
        try {
            withContext(Dispatchers.IO) { FileOutputStream(file) }.use { backup.createBackup(it) }
        } catch (e: BackupException) {
            withContext(Dispatchers.IO) { file.delete() }
            ErrorLogger.log(e)
            val dialog = DialogBuilder(dialogContext)
            ActionDispatcher4(0, e.message ?: e.cause?.message ?: context.getString(R.string.error_unknown)).invoke(dialog)
            dialog.show()
            return
        }
        onSaved(file.absolutePath)
    }
}
