/*
 * Manages the wellbeing usage-report opt-in kept in SharedPreferences. Construction registers the
 * manager as a preference listener, so writing the opt-in version key drives the rest. Opting in
 * records the next report time and schedules a daily periodic upload through usageUploader. Opting
 * out repairs the stored usage ID, keeps it in takeoutId, replaces it with a fresh UUID and sends
 * a takeout request for the kept ID. Uploads and the sleep survey both need opt-in version 2.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import dralalio.launcher.usage.report.UsageReportUploadWorker
import dralalio.launcher.usage.report.requestUsageApiToken
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Apart from takeoutId, all state is read from and written to prefs, and the work started from the
 * listener runs in reportScope.
 */
class UsageReportManager(
    private val features: Analytics,
    private val prefs: SharedPreferences,
    private val settings: RemoteConfigStore,
    private val dispatcher: HttpClientHolder,
    private val appScope: ErrorHandlerHost,
    private val workManager: BreakerHost,
    private val usageUploader: WorkScheduler,
    private val reportScope: CoroutineScope,
    private val reportSender: UserSettings,
) : SharedPreferences.OnSharedPreferenceChangeListener,
    PrefsProvider {

    /** The usage ID an opt-out asks the takeout for: the one the reports were sent under, read before its reset. */
    @Volatile
    private var takeoutId: String? = null

    /**
     * Returns whatever dispatcher.execute gives back for a GET, since Request.Builder defaults to
     * GET. Once an opt-out sets takeoutId it stays set, so later calls also send that ID.
     */
    private suspend fun sendUsageReport(): Any? {
        // Get or generate a consistent usage ID
        var usageId: String
        val existingUsageId = prefs.getString("dralalio.launcher.key.USAGE_ID", null)
        val generationTime = prefs.getLong(
            "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
            0L
        )
        val currentTime = System.currentTimeMillis()

        // A stored ID is reused only when its generation time is not in the future. For example,
        // an ID generated at 5,000 ms with the clock now at 4,000 ms gives -1,000, so a new ID and
        // timestamp are written together.
        if (existingUsageId != null &&
            currentTime - generationTime >= 0
        ) {
            // UUID.toString gives the lowercase canonical form, so an uppercase stored ID is sent
            // in lowercase while the stored string is left unchanged.
            try {
                // Try to parse as UUID to validate
                usageId = UUID.fromString(existingUsageId).toString()
            } catch (e: IllegalArgumentException) {
                // Invalid UUID, generate new one
                val newUsageId = UUID.randomUUID().toString()
                prefs.edit().putString(
                    "dralalio.launcher.key.USAGE_ID",
                    newUsageId
                ).putLong(
                    "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
                    currentTime
                ).apply()
                usageId = newUsageId
            }
        } else {
            // No existing ID or invalid generation time, generate new one
            val newUsageId = UUID.randomUUID().toString()
            prefs.edit().putString(
                "dralalio.launcher.key.USAGE_ID",
                newUsageId
            ).putLong(
                "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
                currentTime
            ).apply()
            usageId = newUsageId
        }
        // The takeout is asked for the ID the reports were sent under, not the one the opt-out made.
        takeoutId?.let { usageId = it }
        // The header needs the token, so it is fetched first, off the caller's thread, for the
        // same ID the URL will carry.
        val token = withContext(Dispatchers.Default) {
            acquireApiToken(usageId)
        }
        // Request a data takeout for this usage ID
        val urlBuilder = HttpUrl.Builder()
        // applyBase fills in the base of the URL, and the two segments are added after it, so the
        // path ends in request-takeout/<usage ID>.
        HttpClientHolder.applyBase(urlBuilder)
        val url = urlBuilder
            .addPathSegment("request-takeout")
            .addPathSegment(usageId)
            .build()
        val request = Request.Builder()
            .url(url)
            .addHeader(
                "X-Niagara-APIToken",
                token.toString(),
            )
            .build()

        return withContext(Dispatchers.IO) {
            dispatcher.execute(request)
        }
    }

    /**
     * Calls queryRole(false) and returns its result only when all three gates pass: opt-in version
     * 2, analytics allowed by features, and the remote allow_usage_report_upload flag equal to
     * true. If any gate fails, it returns false without the call.
     */
    override suspend fun maybeUploadUsageReport(): Boolean {
        return if (
            isWellbeingOptIn() && features.isAnalyticsAllowed() &&
            settings.getBoolean(
                "allow_usage_report_upload"
            ) ==
            true
        ) {
            (reportSender as DefaultRoleState).queryRole(
                false,
            )
        } else {
            false
        }
    }

    /**
     * An unset version reads as 0, and only exactly 2 counts as opted in, so a stored 1 returns
     * false.
     */
    fun isWellbeingOptIn(): Boolean {
        val optInVersion = prefs.getInt(
            "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION",
            0
        )
        // 2 is the current opt-in version
        return optInVersion == 2
    }

    /**
     * The first delay is at least 43,200,000 ms and below 129,600,000 ms, because the upper bound
     * of nextLong is exclusive. UPDATE keeps one scheduled work under the unique name and updates
     * an existing one instead of adding a second.
     */
    override suspend fun schedulePeriodicUpload() {
        // Random initial delay before the first periodic upload
        val nextInterval = Random.nextLong(
            43200000L,
            129600000L,
        ) // 12 to 36 hrs in ms
        require(nextInterval >= 0)
        val request = PeriodicWorkRequestBuilder<
            UsageReportUploadWorker,
                >(1, TimeUnit.DAYS)
            .setInitialDelay(nextInterval, TimeUnit.MILLISECONDS)
            .setInputData(
                Preconditions.createDefault(
                    usageUploader,
                ),
            ).keepResultsForAtLeast(1, TimeUnit.HOURS)
            .build()
        usageUploader.enqueueUniquePeriodicWork(
            UniqueWorkNames.USAGE_REPORT_UPLOAD_PERIODICALLY,
            ExistingPeriodicWorkPolicy.UPDATE,
            request,
        )
    }

    /**
     * Writes version 2 or 0 in a single apply, and on opt-out also stamps the join-prompt
     * dismissal time. The listener registered in init reacts to this version write.
     */
    fun setWellbeingOptIn(optIn: Boolean) {
        val editor = prefs.edit()
        if (optIn) {
            editor.putInt(
                "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION",
                2,
            )
        } else {
            editor.putInt(
                "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION",
                0,
            )
            editor.putLong(
                "dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP",
                System.currentTimeMillis(),
            )
        }
        editor.apply()
    }

    /**
     * Only the opt-in version key is handled. The version is read again through isWellbeingOptIn,
     * so a value of 2 leads to scheduling and any other value leads to the opt-out path.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        if (key ==
            "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION"
        ) {
            val isOptedIn = isWellbeingOptIn()
            if (isOptedIn) {
                // Saves now as the next report time. The scheduling below is launched in
                // reportScope, so this method returns before the work is enqueued.
                prefs.edit().putLong(
                    "dralalio.launcher.key.NEXT_USAGE_REPORT_TIME",
                    System.currentTimeMillis(),
                ).apply()
                reportScope.launch {
                    schedulePeriodicUpload()
                }
                Analytics.logEvent("usage_analytics_enabled",
                )
            } else {
                // This is the same repair as in sendUsageReport: an ID that is missing, unparsable
                // or stamped in the future is replaced first, so takeoutId gets a parsable UUID
                // string.
                val existingId = sharedPreferences
                    .getString(
                        "dralalio.launcher.key.USAGE_ID",
                        null,
                    )
                val lastGenTime =
                    sharedPreferences.getLong(
                        "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
                        0L,
                    )
                val now = System.currentTimeMillis()

                if (existingId != null &&
                    now - lastGenTime >= 0
                ) {
                    try {
                        UUID.fromString(existingId)
                    } catch (e: IllegalArgumentException) {
                        val newId = UUID.randomUUID().toString()
                        sharedPreferences.edit().putString(
                            "dralalio.launcher.key.USAGE_ID",
                            newId,
                        ).putLong(
                            "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
                            System.currentTimeMillis(),
                        ).apply()
                    }
                } else {
                    val newId = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString(
                        "dralalio.launcher.key.USAGE_ID",
                        newId,
                    ).putLong(
                        "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
                        System.currentTimeMillis(),
                    ).apply()
                }

                // This must be read before the reset below; apply updates the in-memory values at
                // once, so the read sees the repaired ID. For example, a stored "abc" fails to
                // parse and is replaced by a random UUID, which becomes takeoutId before a second
                // UUID replaces it.
                takeoutId = sharedPreferences.getString("dralalio.launcher.key.USAGE_ID", null)
                // Generate new UUID on opt-out
                val resetId = UUID.randomUUID().toString()
                sharedPreferences.edit().putString(
                    "dralalio.launcher.key.USAGE_ID",
                    resetId,
                ).putLong(
                    "dralalio.launcher.key.USAGE_ID_GENERATION_TIME",
                    System.currentTimeMillis(),
                ).apply()

                Analytics.logEvent("usage_analytics_disabled",
                )
                // The takeout request is sent after the reset, yet it carries the ID used while
                // opted in (takeoutId), not the newly generated one.
                reportScope.launch {
                    // A takeout the backend can't be asked for (unreachable, an error status) is reported
                    // through the error handler handed in, as the app's other backend failures are.
                    try {
                        // The reset ID is parsable and not in the future, so sendUsageReport keeps
                        // it without writing and then swaps in takeoutId.
                        sendUsageReport()
                    } catch (e: dralalio.launcher.util.exception.ServerConnectionException) {
                        appScope.report(null, e)
                    }
                }
            }
        }
    }

    /**
     * SharedPreferences holds its listeners weakly, so the reaction to opt-in changes lasts only
     * while this manager is strongly referenced.
     */
    init {
        prefs.registerOnSharedPreferenceChangeListener(
            this,
        )
    }

    /** The API token the takeout request is sent with: the one the backend issues for the usage ID. */
    private fun acquireApiToken(usageId: String): String = requestUsageApiToken(dispatcher, usageId)

    /**
     * The sleep survey flag reads as true when unset, so an opted-in user with no stored flag gets
     * the survey.
     */
    override fun isSleepSurveyEnabled(): Boolean = isWellbeingOptIn() &&
        prefs.getBoolean(
            "dralalio.launcher.key.SLEEP_SURVEY_ENABLED",
            true,
        )
}
