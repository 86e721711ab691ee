@file:JvmName("FontFileImport")

package dralalio.launcher.text

import android.content.Intent
import android.provider.OpenableColumns
import app.launcher.DialogActionDispatcher
import app.launcher.ErrorLogger
import app.launcher.FontLoader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * The font chooser's "Add font", as the pending RemoteFontLoader.pickFontFile (TextPresenter under
 * its other name) does it: the user picks a file; with Pro it is copied into the imported fonts'
 * folder (fonts/, fonts/no-backup/ past 8 MB, where FontManager looks for them) and, when it loads
 * as a typeface, becomes the font (FontManager.useCustomFont, font type 1) and the rate prompt is
 * offered (TextPresenter.onFontChanged, the first commit's refreshAutoFont). A cancelled pick changes
 * nothing; without Pro, or for a file that is no font, the invalid-font message shows.
 */
suspend fun pickFontFile(presenter: TextPresenter) {
    val intent = Intent("android.intent.action.GET_CONTENT")
        .addCategory("android.intent.category.OPENABLE")
        .setType("*/*")
    val result = presenter.activityHost.startForResult(intent, 5404)
    // -1 is the value of Activity.RESULT_OK.
    if (result == null || result.resultCode != -1) {
        return
    }
    val manager = presenter.fontManager
    var imported = false
    val data = result.data?.data
    if (data != null && presenter.activityProvider.isEnabled) {
        // The picked file's name and size, as its provider reports them.
        val info = presenter.context.contentResolver.query(data, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) to cursor.getLong(1) else null }
        val fileName = info?.first
        if (info != null && fileName != null) {
            val stream: InputStream? = try {
                presenter.context.contentResolver.openInputStream(data)
            } catch (e: FileNotFoundException) {
                null
            } catch (e: SecurityException) {
                null
            }
            if (stream != null) {
                val isSmall = info.second <= 8000000L
                try {
                    val largeFontDir = File(manager.fontsDir, "no-backup")
                    manager.fontsDir.mkdir()
                    largeFontDir.mkdir()
                    val targetDir = if (isSmall) manager.fontsDir else largeFontDir
                    val file = File(targetDir, fileName)
                    // A provider's name holding path segments such as "../" is refused.
                    if (file.canonicalFile.parentFile == targetDir.canonicalFile) {
                        // Copied aside first: a file that is no font leaves an imported font of its name as it was.
                        val copy = File(presenter.context.cacheDir, "$fileName.part")
                        stream.use { input -> FileOutputStream(copy).use { output -> input.copyTo(output) } }
                        val typeface = FontLoader.loadTypeface(copy)?.takeIf { copy.renameTo(file) }
                        if (typeface == null) {
                            copy.delete()
                        } else if (!isSmall || cleanupFontFiles(manager, file)) {
                            // An earlier import of its name in the other folder goes: loadFontSet would take the one in fonts/.
                            File(if (isSmall) largeFontDir else manager.fontsDir, fileName).delete()
                            manager.useCustomFont(file, typeface)
                            imported = true
                        }
                    } else {
                        stream.close()
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }
    if (!imported) {
        presenter.breakerHost.runOnCodeExecution(DialogActionDispatcher(1))
        return
    }
    presenter.activityHost.refresh(presenter.fontSource)
    presenter.onFontChanged()
}

/**
 * Keeps the imported fonts' folder small: the previous imported font goes when it is over 1 MB,
 * then the oldest files until at most 9 others remain and all, [newFontFile] included, fit in 4 MB.
 * False (and [newFontFile] deleted when a file would not go) when the import can't be kept.
 */
private fun cleanupFontFiles(manager: FontManager, newFontFile: File): Boolean {
    val lastName = manager.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
    val lastDeleted = lastName?.let {
        val last = File(manager.fontsDir, it)
        if (last != newFontFile && last.exists() && last.length() > 1000 * 1000) last.delete() else true
    } ?: true
    if (!(lastDeleted && newFontFile.exists())) {
        return false
    }
    while (true) {
        val cachedFiles = manager.fontsDir.listFiles()?.filter { it.isFile && it != newFontFile } ?: emptyList()
        if (cachedFiles.isEmpty() || (cachedFiles.size <= 9 && cachedFiles.sumOf { it.length() } + newFontFile.length() <= 4000 * 1000)) {
            return true
        }
        val deleted = try {
            cachedFiles.minByOrNull { it.lastModified() }?.delete() ?: false
        } catch (e: SecurityException) {
            false
        }
        if (!deleted) {
            newFontFile.delete()
            return false
        }
    }
}
