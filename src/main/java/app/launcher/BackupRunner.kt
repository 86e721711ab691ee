package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import dralalio.launcher.backup.BackupException
import dralalio.launcher.savesystem.Database
import dralalio.launcher.text.FontManager
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.Key
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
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

        /**
         * Copies the side files SQLite keeps beside the database ([database] plus "-wal", "-shm"),
         * where there are any, next to the backup's launcher.db.
         */
        @JvmStatic
        fun backupDatabaseFiles(runner: BackupRunner, database: File) {
            val backupDir = File(runner.context.cacheDir, "backup")
            for (suffix in arrayOf("-wal", "-shm")) {
                val file = File(database.path + suffix)
                if (file.exists()) {
                    copyFile(file, File(backupDir, "launcher.db$suffix"), true)
                }
            }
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

        /** The AES key of backup files. */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createKey(spec: BackupKeySpec): Key {
            // The key material is not part of these sources, so no backup key can be made here.
            throw GeneralSecurityException("backup key is not in the code")
        }

        /**
         * Reads a backup file's header as the writer puts it ("nlb", the IV's length in one byte,
         * the IV) and returns the decrypted zip that follows.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class, IOException::class)
        fun decryptStream(spec: BackupKeySpec, input: InputStream): CipherInputStream {
            // DataInputStream reads no further than asked, so the cipher starts right after the IV.
            val header = DataInputStream(input)
            val magic = ByteArray(3)
            header.readFully(magic)
            if (String(magic, Charsets.UTF_8) != "nlb") {
                throw IOException("Not a backup file")
            }
            val iv = ByteArray(header.readUnsignedByte())
            header.readFully(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, createKey(spec), IvParameterSpec(iv))
            return CipherInputStream(input, cipher)
        }
    }
}
