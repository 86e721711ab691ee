package dralalio.launcher.usage.report

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.HttpClientHolder
import app.launcher.Uid
import app.launcher.UsageReportManager
import dralalio.launcher.util.exception.ServerConnectionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * The periodic usage report upload that UsageReportManager enqueues once the user opts in to the
 * wellbeing initiative. Once the report is due (NEXT_USAGE_REPORT_TIME, which opting in sets to
 * now) and while the manager's gates pass (UsageReportManager.maybeUploadUsageReport: opted in, analytics
 * allowed, the remote flag allow_usage_report_upload on, the launcher the default home), it posts each app's time in the foreground over the last
 * day to the backend under the install's usage ID ("<base>/usage-report/<usageId>"), signed with
 * the token the backend issues for that ID; an unreachable backend is tried again later.
 */
class UsageReportUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val prefs = applicationContext.getSharedPreferences("dralalio.launcher_preferences", 0)
        val now = System.currentTimeMillis()
        if (prefs.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0) != 2 ||
            now < prefs.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L)
        ) {
            return Result.success()
        }
        if (!KoinJavaComponent.get<UsageReportManager>(UsageReportManager::class.java).maybeUploadUsageReport()) {
            return Result.success()
        }
        return buildAndUploadReport(now - TimeUnit.DAYS.toMillis(1), now, now + TimeUnit.DAYS.toMillis(1))
    }

    /**
     * Posts each app's time in the foreground between [startTimeMillis] and [endTimeMillis] to the
     * backend; once it is posted the next report is due at [nextReportTimeMillis]. An unreachable
     * backend asks WorkManager to retry.
     */
    suspend fun buildAndUploadReport(startTimeMillis: Long, endTimeMillis: Long, nextReportTimeMillis: Long): Result {
        val prefs = applicationContext.getSharedPreferences("dralalio.launcher_preferences", 0)
        val from = startTimeMillis
        val now = endTimeMillis
        val stats = (applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
            .queryAndAggregateUsageStats(from, now)
        val foreground = JSONObject()
        stats.forEach { (packageName, use) -> if (use.totalTimeInForeground > 0) foreground.put(packageName, use.totalTimeInForeground) }
        val report = JSONObject().put("from", from).put("to", now).put("foreground_ms", foreground)
        val usageId = Uid(prefs).usageId.toString()
        val client = HttpClientHolder(applicationContext)
        try {
            withContext(Dispatchers.IO) {
                val url = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegment("usage-report").addPathSegment(usageId).build()
                client.execute(
                    Request.Builder().url(url).header("X-Niagara-APIToken", requestUsageApiToken(client, usageId))
                        .post(report.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
                )
            }
        } catch (e: ServerConnectionException) {
            return Result.retry()
        }
        prefs.edit().putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", nextReportTimeMillis).apply()
        return Result.success()
    }

    companion object {
        /**
         * [buildAndUploadReport] for a hand-written state machine: returns the worker's result, or
         * COROUTINE_SUSPENDED and later resumes [continuation] with it.
         */
        @JvmStatic
        fun buildAndUploadReport(
            worker: UsageReportUploadWorker,
            startTimeMillis: Long,
            endTimeMillis: Long,
            nextReportTimeMillis: Long,
            continuation: Continuation<Any?>,
        ): Any? {
            val block: suspend () -> Result = { worker.buildAndUploadReport(startTimeMillis, endTimeMillis, nextReportTimeMillis) }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/**
 * The API token the backend issues for a usage ID ("<base>/api-token/<usageId>", its answer's
 * text); usage requests for that ID carry it in X-Niagara-APIToken. Blocks: call it off the main thread.
 */
@Throws(ServerConnectionException::class)
fun requestUsageApiToken(client: HttpClientHolder, usageId: String): String {
    val url = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegment("api-token").addPathSegment(usageId).build()
    return client.execute(Request.Builder().url(url).post(ByteArray(0).toRequestBody()).build())
}
