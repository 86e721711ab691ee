package dralalio.launcher.backup

/**
 * A backup or restore that failed: unreadable or tampered archive, missing files, or a backup made
 * by a newer version of the launcher ([reason] 2).
 */
class BackupException(
    message: String? = null,
    cause: Throwable? = null,
    @JvmField val reason: Int = 0
) : Exception(message, cause) {
    /**
     * The default-argument call as Java callers write it: [defaults] is the mask of the arguments
     * left at their defaults (1 message, 2 cause, 4 reason).
     */
    constructor(message: String?, cause: Throwable?, reason: Int, defaults: Int) : this(
        if (defaults and 1 != 0) null else message,
        if (defaults and 2 != 0) null else cause,
        if (defaults and 4 != 0) 0 else reason
    )
}
