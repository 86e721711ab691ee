package dralalio.launcher.usage.report

import android.Manifest
import android.content.ComponentName
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.launcher.ApplyConfigAction
import app.launcher.ConfigSnapshot
import app.launcher.HttpClientHolder
import app.launcher.RemoteConfigStore
import app.launcher.UsageReportManager
import app.launcher.WorkNames
import backend.BackendServer
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The usage report upload against the backend's usage report endpoints, for a user opted in and due. */
@RunWith(RobolectricTestRunner::class)
class UsageReportUploadWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("dralalio.launcher_preferences", 0)
    private lateinit var server: BackendServer

    private fun upload(): ListenableWorker.Result = runBlocking {
        val direct = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        UsageReportUploadWorker(context, params).doWork()
    }

    @Before
    fun startBackend() {
        server = BackendServer.start()
        server.serveUsageReports()
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
        prefs.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2)
            .putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L)
            .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit()
        ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore::class.java))
            .invoke(ConfigSnapshot(JSONObject().put("allow_usage_report_upload", "true"), 0L))
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY)
        server.close()
    }

    /** Signed with the token the backend issued, the report is taken and the next one is due a day later. */
    @Test
    fun aReportSignedWithTheIssuedTokenIsTaken() {
        assertEquals(ListenableWorker.Result.success(), upload())
        assertEquals(1, server.received().count { it.path.startsWith("/usage-report/") })
        assertEquals(true, prefs.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L) > System.currentTimeMillis())
    }

    /** A user opted in, with the report due, who switched analytics off has no report sent. */
    @Test
    fun noReportIsSentOnceAnalyticsAreSwitchedOff() {
        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", false).commit()

        assertEquals(ListenableWorker.Result.success(), upload())
        assertEquals(0, server.received().count { it.path.startsWith("/usage-report/") })
    }

    /** A report posted with a token the backend did not issue is refused (401): tried again later, still due. */
    @Test
    fun aReportWithAWrongTokenIsRefusedAndRetried() {
        server.route("POST", "/api-token/*") { BackendServer.Reply(200, "forged", "text/plain; charset=utf-8") }
        val due = prefs.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", -1L)

        assertEquals(ListenableWorker.Result.retry(), upload())
        assertEquals("forged", server.received().single { it.path.startsWith("/usage-report/") }.header("X-Niagara-APIToken"))
        assertEquals(due, prefs.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", -1L))
    }

    /**
     * Opting in to the wellbeing initiative enqueues the periodic upload; WorkManager hands such work
     * to the system's job scheduler for its job service, which the app must declare to be run.
     */
    @Test
    fun optingInSchedulesTheUploadOnADeclaredJobService() {
        prefs.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0).commit()
        KoinJavaComponent.get<UsageReportManager>(UsageReportManager::class.java).setWellbeingOptIn(true)
        var enqueued = emptyList<WorkInfo>()
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkNames.USAGE_REPORT_UPLOAD_PERIODICALLY).get()
            if (enqueued.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(WorkInfo.State.ENQUEUED, enqueued.single().state)
        val service = context.packageManager.getServiceInfo(ComponentName(context, SystemJobService::class.java), 0)
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.permission)
    }
}
