package app.launcher

/** The usage report manager's name for the WorkManager it enqueues the periodic upload with. */
typealias WorkScheduler = androidx.work.WorkManager
