package app.launcher

/**
 * Picks the key a backup file is encrypted with ([BackupRunner.createKey]); the writer and the
 * restore both build it as BackupKeySpec(2, false).
 */
class BackupKeySpec(@JvmField val version: Int, @JvmField val flag: Boolean)
