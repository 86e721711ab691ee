package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import dralalio.launcher.backup.BackupException
import dralalio.launcher.savesystem.Database
import dralalio.launcher.text.FontManager
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.Json

/**
 * The backup engine behind BackupController: a backup is put together in one cache folder
 * (database, preferences, fonts, backup_info.json) and zipped; a restore is unpacked into another.
 */
class BackupRunner(
    @JvmField val context: Context,
    @JvmField val database: Database,
    @JvmField val json: Json,
    @JvmField val preferences: SharedPreferences,
    @JvmField val fontManager: FontManager
) {
    companion object {
        /** An emptied working folder for the backup being made. */
        @JvmStatic
        fun getBackupDir(runner: BackupRunner): File = emptyDir(runner, "backup")

        /** An emptied working folder for the backup being restored. */
        @JvmStatic
        fun restoreDir(runner: BackupRunner): File = emptyDir(runner, "restore")

        private fun emptyDir(runner: BackupRunner, name: String): File {
            val dir = File(runner.context.cacheDir, name)
            dir.deleteRecursively()
            dir.mkdirs()
            return dir
        }

        /** The file behind the launcher's preferences (the store Koin hands out). */
        @JvmStatic
        fun getPreferencesFile(runner: BackupRunner): File =
            File(File(runner.context.applicationInfo.dataDir, "shared_prefs"), "dralalio.launcher_preferences.xml")

        @JvmStatic
        fun copyFile(source: File, target: File, overwrite: Boolean) {
            source.copyTo(target, overwrite)
        }

        /** Adds every file under [dir] to [zip], named by its path below [dir] (after [prefix]). */
        @JvmStatic
        fun zipDirectory(dir: File, zip: ZipOutputStream, prefix: String?) {
            for (file in dir.listFiles() ?: return) {
                val name = if (prefix == null) file.name else prefix + "/" + file.name
                if (file.isDirectory) {
                    zipDirectory(file, zip, name)
                } else {
                    zip.putNextEntry(ZipEntry(name))
                    FileInputStream(file).use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
        }

        /**
         * A restored database must open and pass SQLite's integrity check; a file that is no
         * database at all fails only at the check, so both steps are inside the try.
         */
        @JvmStatic
        fun validateDatabase(runner: BackupRunner, file: File) {
            val intact = try {
                SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { it.isDatabaseIntegrityOk }
            } catch (e: SQLiteException) {
                throw BackupException(cause = e)
            }
            if (!intact) {
                throw BackupException("Database integrity check failed")
            }
        }
    }
}
