/*
 * Uploads the user's recent custom icon choices to a server, as one step of a background worker
 * whose outcome is a WorkManager Result. Several settings must allow it; otherwise the run fails
 * at once. Pending rows are read from the database for a time window, turned into CustomIconInfo
 * records and sent as a JSON POST signed with an HMAC. Rows are marked uploaded only after the
 * send succeeds, so a retried or failed run sends them again later.
 */
package app.launcher

import androidx.work.ListenableWorker.Result
import dralalio.launcher.backend.categorization.model.CustomIconInfo
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.builtins.ListSerializer

/**
 * Holds only the worker; every dependency in run is a delegated property read from it.
 */
internal class CustomIconSelectionUpload(
    private val worker: CustomIconUploadWorker,
) {
    suspend fun run(): Result {
        val settings by worker.settings
        val coroutineScope by worker.coroutineScope
        val iconAssistantHelper by worker.packRegistry
        val httpClient by worker.httpClient
        val httpTokenClient by worker.tokenClient
        val resyncCandidateProvider by worker.repository
        val db by worker.database
        val packMap by worker.packMap
        val iconPackManager by worker.iconCache
        val preferencesCache by worker.preferences
        val gatekeeperProvider by worker.listeners
        // All four gates must pass; failure rather than retry stops this run without WorkManager
        // rescheduling it.
        if (!iconAssistantHelper.enabled ||
            !coroutineScope.isAnalyticsAllowed() ||
            settings.getBoolean("allow_custom_icon_upload") != true ||
            resyncCandidateProvider.prefs.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false).not()) return Result.failure()

        val dbOperations = db.database()
        var millis: Long = System.currentTimeMillis()
        // If the key is absent, Long.MAX_VALUE keeps the next check false, so the run ends with
        // success.
        val enabledDate = iconAssistantHelper.prefs.getLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", Long.MAX_VALUE)
        // 6 * 60 * 60 * 1000 = 21,600,000 ms, which stays within Int before being widened.
        val sixHoursAgo = millis - (6 * 60 * 60 * 1000)
        // Nothing to upload until the assistant has been enabled for more than six hours.
        if (!(sixHoursAgo > enabledDate))
            return Result.success()
        // A null lastModified becomes an empty string for the query.
        val installedApp = gatekeeperProvider.lastModified ?: ""
        val currentList = dbOperations.getCustomIcon(enabledDate, sixHoursAgo, installedApp)
        if (currentList.isEmpty())
            return Result.success()

        // Rows with no slot for their app id are left out of the payload, though the loop at the
        // end still marks them uploaded.
        val dataList =  currentList.mapNotNull {
            val item = packMap.getSlotAt(it.app.id, false) ?: return@mapNotNull null
            CustomIconInfo(
                id = item.itemInfo.id,
                iconName = item.component.id.className,
                label = it.label,
                entitlement = it.entitlement,
                packageName = it.packageName,
                version = it.version,
                size = it.size
            )
        }

        val request = RequestBuilder()
        // Built without authentication; the request is instead authenticated by the HMAC computed
        // further down.
        request.applyDefaults(withAuthentication = false)
        request.makeObserver("custom-icon-selections")
        val url = request.build()

        val json = RequestBodyFactory.create(preferencesCache.encode(ListSerializer(CustomIconInfo.serializer()), dataList), ContentTypes.JSON)

        // The selected pack's label is the shared HMAC key, so a missing pack or label means
        // retry.
        val pack = iconPackManager.getSelectedPack() ?: return Result.retry()
        val sharedKey = pack.label ?: return Result.retry()
        val token = httpTokenClient.fetchToken()
        val request2 = HttpRequestBuilder()
        request2.url = url
        request2.calculateHmac(TokenResult(token = token, sharedKey = sharedKey))
        request2.setMethod(type = "POST", data = json)
        val httpRequest = HttpRequest(request2)

        // Other exception types are not caught and propagate out of run.
        try {
            httpClient.send(httpRequest) { }
        } catch (e: ServerUnreachableException) {
            return Result.retry()
        } catch (e: ServerConnectionException) {
            return Result.failure()
        }

        // Reached only when send returns normally.
        for (it in currentList) {
            dbOperations.markUploaded(it.id)
        }
        return Result.success()
    }
}
