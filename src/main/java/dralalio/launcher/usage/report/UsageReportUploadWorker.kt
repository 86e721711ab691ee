package dralalio.launcher.usage.report

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The periodic usage report upload that UsageReportManager enqueues once the user opts in to the
 * wellbeing initiative. What the report holds and where it goes are not in these sources.
 */
class UsageReportUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        throw UnsupportedOperationException("the usage report upload is not in these sources")
}
