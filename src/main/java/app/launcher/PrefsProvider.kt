package app.launcher

/**
 * The wellbeing opt-in as the usage report and the surveys read it: whether a usage report may be
 * uploaded now, the scheduling of its periodic upload, and whether the sleep survey may be offered.
 */
interface PrefsProvider {
    /** Whether a usage report may be uploaded now. */
    suspend fun maybeUploadUsageReport(): Boolean

    /** Schedules the periodic upload of the usage report. */
    suspend fun schedulePeriodicUpload()

    /** Whether the sleep survey may be offered. */
    fun isSleepSurveyEnabled(): Boolean
}
