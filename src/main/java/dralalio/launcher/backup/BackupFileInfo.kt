package dralalio.launcher.backup

import kotlinx.serialization.Serializable

/**
 * backup_info.json inside a backup: when the backup was made, and by which app version (a restore
 * refuses backups from a newer version).
 */
@Serializable
data class BackupFileInfo @JvmOverloads constructor(
    val timestamp: Long,
    val appVersion: Int = 1517
)
