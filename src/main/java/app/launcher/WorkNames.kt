package app.launcher

/**
 * Unique names of the launcher's background work, so a request replaces its earlier one.
 */
object WorkNames {
    const val RETENTION_EVENTS = "retention_events"
    const val USAGE_REPORT_UPLOAD_PERIODICALLY = "usage_report_upload_periodically"
}

/** The usage report manager's name for [WorkNames]. */
typealias UniqueWorkNames = WorkNames
