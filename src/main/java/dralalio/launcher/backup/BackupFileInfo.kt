package dralalio.launcher.backup

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * backup_info.json inside a backup: when the backup was made, and by which app version (a restore
 * refuses backups from a newer version). The version is written although it is the default: the
 * app's Json leaves defaults out, and a backup without it would pass any version check.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class BackupFileInfo @JvmOverloads constructor(
    val timestamp: Long,
    @EncodeDefault val appVersion: Int = 1517
)
