package app.launcher

/**
 * The user settings as the retention scheduling reads them: when retention was last counted from
 * (milliseconds since the epoch).
 */
interface UserSettingsStore {
    fun lastRetentionTime(): Long
}
