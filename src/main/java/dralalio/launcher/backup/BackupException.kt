package dralalio.launcher.backup

/**
 * A backup or restore that failed: unreadable or tampered archive, missing files, or a backup made
 * by a newer version of the launcher ([reason] 2).
 */
class BackupException(
    message: String? = null,
    cause: Throwable? = null,
    @JvmField val reason: Int = 0
) : Exception(message, cause)
