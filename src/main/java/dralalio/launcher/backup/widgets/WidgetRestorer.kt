/*
 * Restores a saved launcher widget record by allocating a fresh app widget id, finding the
 * provider that still serves the widget, binding the id and saving the record with the new id and
 * provider. Two paths share these steps. One runs with no UI and fails when binding needs
 * permission or the widget needs configuration. The other asks the user through the bind activity
 * and runs the configuration activity. Failures travel as WidgetRestoreException inside a Result,
 * handleRestoreFailure turns each kind into a failure bit in the record's flags, and the companion
 * object offers static entry points for Java callers.
 */
package dralalio.launcher.backup.widgets

import androidx.activity.result.ActivityResult

import kotlinx.coroutines.CoroutineScope

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.net.Uri


import dralalio.launcher.util.exception.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import shared.AppWidgetSystem
import app.launcher.Logger3
import app.launcher.ClassSourceRecord
import app.launcher.ErrorReporter
import shared.PackageResolver
import shared.ProviderLookup
import shared.RestoreErrorHandler
import shared.UiBridge
import shared.WidgetRestoreHandler
import shared.requiresConfiguration
import shared.showMessage
import shared.startActivitySafely
import shared.updateWidget

/**
 * The restore steps run in a fixed order: provider lookup, bind, optional configuration, then
 * record update. Each step needs the id or provider info produced by the step before it.
 */
class WidgetRestorer(
    private val context: Context,
    @JvmField val widgetEntityStore: CoroutineScope,
    private val breaker: UiBridge,
    private val packageResolver: PackageResolver,
    private val providerLookup: ProviderLookup,
    private val restoreErrorHandler: RestoreErrorHandler,
    private val errorReporter: ErrorReporter,
    @JvmField val appWidgetSystem: AppWidgetSystem
) : WidgetRestoreHandler {
    /**
     * Restores the widget without asking the user for the bind permission.
     * Only [WidgetRestoreException]s are turned into a failed result.
     */
    suspend fun attemptRestore(widget: ClassSourceRecord): Result<ClassSourceRecord> =
        try {
            // Only WidgetRestoreException is caught below, so any other exception, including
            // coroutine cancellation, leaves this call as a throw rather than a failed Result.
            Result.success(
                run {
                    // A missing manager or host fails before any id is allocated, so there is no
                    // id to release on that path.
                    val appWidgetManager = appWidgetSystem.appWidgetManager
                        ?: throw WidgetRestoreException.SystemComponentUnavailable("AppWidgetManager")
                    val widgetHost = appWidgetSystem.getAppWidgetHost()
                        ?: throw WidgetRestoreException.SystemComponentUnavailable("AppWidgetHost")

                    // A new id is allocated on every attempt; the record's previous appWidgetId is
                    // not read here.
                    val widgetId = widgetHost.allocateAppWidgetId()

                    // The allocated id is released again if anything below fails
                    try {
                        val providerInfo = getProviderInfo(widget)

                        // With askUser false, a launcher that lacks bind permission gets
                        // WidgetCreationPermissionMissing here instead of a prompt.
                        bindWidget(widgetId, providerInfo, false, appWidgetManager)

                        // No configuration activity can be shown on this path, so a provider that
                        // needs one ends as failure bit 4 once handleRestoreFailure maps the
                        // exception.
                        if (requiresConfiguration(providerInfo)) {
                            widgetHost.deleteAppWidgetId(widgetId)

                            throw WidgetRestoreException.WidgetRequiresConfiguration()
                        }

                        updateClassSourceRecord(widget, providerInfo, widgetId)
                    } catch (e: Exception) {
                        // Rethrowing keeps the original exception type, so a
                        // WidgetRestoreException still becomes Result.failure at the outer catch.
                        widgetHost.deleteAppWidgetId(widgetId)

                        throw e
                    }
                }
            )
        } catch (e: WidgetRestoreException) {
            Result.failure(e)
        }

    /**
     * Restores the widget, asking the user for the bind permission and running the
     * configuration activity where needed.
     */
    suspend fun attemptRestoreWithUserInput(widget: ClassSourceRecord): Result<ClassSourceRecord> =
        try {
            Result.success(
                run {
                    val appWidgetManager = appWidgetSystem.appWidgetManager
                        ?: throw WidgetRestoreException.SystemComponentUnavailable("AppWidgetManager")
                    val widgetHost = appWidgetSystem.getAppWidgetHost()
                        ?: throw WidgetRestoreException.SystemComponentUnavailable("AppWidgetHost")

                    val widgetId = widgetHost.allocateAppWidgetId()

                    // The allocated id is released again if anything below fails
                    try {
                        val providerInfo = getProviderInfo(widget)

                        // With askUser true, a missing permission opens the system bind activity
                        // and waits for the user's answer.
                        bindWidget(widgetId, providerInfo, true, appWidgetManager)

                        if (requiresConfiguration(providerInfo)) {
                            // The configuration activity is started on the main dispatcher because
                            // the bridge drives UI; the method then resumes on the caller's
                            // dispatcher.
                            val results: ActivityResult? = try {
                                withContext(Dispatchers.Main) {
                                    breaker.startWidgetConfiguration(widgetId)
                                }
                            } catch (e: WidgetCreationException) {
                                widgetHost.deleteAppWidgetId(widgetId)

                                // A configuration activity that cannot be started is reported as
                                // an unavailable system component, which later sets failure bit 16
                                // and shows its message.
                                throw WidgetRestoreException.SystemComponentUnavailable(e, e.message)
                            }

                            // A dismissed configuration screen, giving null or a code other than
                            // RESULT_OK, counts as missing configuration, the same outcome as the
                            // no-UI path.
                            if (results == null || results.resultCode != Activity.RESULT_OK) {
                                widgetHost.deleteAppWidgetId(widgetId)

                                throw WidgetRestoreException.WidgetRequiresConfiguration()
                            }
                        }

                        // Reached only after binding and any needed configuration have succeeded.
                        updateClassSourceRecord(widget, providerInfo, widgetId)
                    } catch (e: Exception) {
                        widgetHost.deleteAppWidgetId(widgetId)

                        throw e
                    }
                }
            )
        } catch (e: WidgetRestoreException) {
            Result.failure(e)
        }

    /**
     * Stores the failure reason of [e] in the widget's flags and returns the updated widget.
     */
    suspend fun handleRestoreFailure(
        widget: ClassSourceRecord,
        e: WidgetRestoreException
    ): ClassSourceRecord =
        when (e) {
            is WidgetRestoreException.AppNotInstalled -> {
                val packageName = widget.app.packageName

                // Open the store page of the missing app
                val playUrl = Uri.Builder()
                    .scheme("market")
                    .authority("details")
                    .appendQueryParameter("id", packageName)
                    .build()
                val playIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = playUrl

                    putExtra(
                        Intent.EXTRA_REFERRER,
                        Uri.Builder()
                            .scheme("android-app")
                            .authority(context.packageName)
                            .build()
                    )
                }

                startActivitySafely(playIntent, context, null)

                restoreWithFlags(widget, 1)
            }
            is WidgetRestoreException.AppDoesNotSupportWidget ->
                restoreWithFlags(widget, 2).also { reportRestoredWidget(it) }
            is WidgetRestoreException.WidgetCreationPermissionMissing ->
                restoreWithFlags(widget, 8)
            is WidgetRestoreException.WidgetRequiresConfiguration ->
                restoreWithFlags(widget, 4)
            is WidgetRestoreException.SystemComponentUnavailable ->
                restoreWithFlags(widget, 16).also {
                    breaker.showMessage { e.message }
                }
            is WidgetRestoreException.SystemFailure ->
                restoreWithFlags(widget, 32).also {
                    errorReporter.report(
                        null,
                        WidgetRestoreException.SystemFailure(e.message, null)
                    )
                }
        }

    fun showCreationErrorDialog(widget: ClassSourceRecord) {
        when {
            // When bit 0x100 is set, nothing is retried: for flags 0x104 the method returns even
            // though failure bit 4 is set.
            widget.flags and 0x100 == 0x100 ->
                return
            // Any of the six failure bits (1, 2, 4, 8, 16, 32) means the earlier restore failed,
            // so it is retried with user input.
            // A restored widget's restore flags are cleared, as RestoreWidgetCoroutine clears
            // them, so that it shows as a widget again.
            widget.flags and 0x3f != 0 ->
                widgetEntityStore.launch {
                    // The retry runs in widgetEntityStore's scope, so it outlives this call. The
                    // cast below holds because attemptRestoreWithUserInput returns failures only
                    // for WidgetRestoreException and throws everything else.
                    attemptRestoreWithUserInput(widget)
                        .onSuccess { reportRestoredWidget(restoreWithFlags(it, 0)) }
                        .onFailure { handleRestoreFailure(widget, it as WidgetRestoreException) }
                }
            else -> Logger3.logger.error(null, "Attempted to create WidgetCreationErrorDialog even though the widget did not fail to restore")
        }
    }

    @Throws(
        WidgetRestoreException.SystemComponentUnavailable::class,
        WidgetRestoreException.SystemFailure::class
    )
    suspend fun updateClassSourceRecord(
        widget: ClassSourceRecord,
        info: AppWidgetProviderInfo,
        widgetId: Int
    ): ClassSourceRecord =
        try {
            // The copy keeps every other field of the record and replaces only the widget id and
            // the provider component taken from the bound provider info.
            packageResolver.runTransaction(16) {
                widget.copy(appWidgetId = widgetId, provider = info.provider)
            }
        } catch (e: EntityException) {
            // Entity errors become SystemComponentUnavailable (bit 16, message shown), while SQL
            // errors become SystemFailure (bit 32, reported).
            throw WidgetRestoreException.SystemComponentUnavailable(e, e.message)
        } catch (e: SQLException) {
            throw WidgetRestoreException.SystemFailure(
                "Some system functionality has failed (Updated widget entity could not be inserted into database)",
                e
            )
        }

    suspend fun reportRestoredWidget(widget: ClassSourceRecord) {
        // The provider lookup and label load run on the IO dispatcher. A provider that is no
        // longer found gives an empty label rather than a throw.
        val label = withContext(Dispatchers.IO) {
            appWidgetSystem.findProviderInfo(widget.provider)?.loadLabel(context.packageManager).orEmpty()
        }

        breaker.showMessage { label }
    }

    /**
     * Replaces the restore flags of the widget with [flags] (or only clears bit 0x100 if null) and saves it.
     */
    suspend fun restoreWithFlags(widget: ClassSourceRecord, flags: Int?): ClassSourceRecord {
        if (flags == null) {
            // With null flags only bit 0x100 is cleared, so flags 0x105 are saved as 0x005.
            return appWidgetSystem.updateWidget(widget, widget.flags and 0x100.inv())
        }

        // Only bits inside 0x13f, the six failure bits plus 0x100, are accepted: flags 8 pass,
        // while flags 0x40 throw IllegalArgumentException.
        if (flags and 0x13f.inv() != 0) {
            throw IllegalArgumentException(
                "Trying to set non-widget-restore flags while handling finishing a restore"
            )
        }

        // Old failure bits are dropped, other bits are kept, the new bits are added and 0x100 is
        // cleared. Widget flags 0x201 with flags 8 give (0x200 or 8) with 0x100 cleared, saved as
        // 0x208.
        return appWidgetSystem.updateWidget(widget, (widget.flags and 0x13f.inv() or flags)
            and 0x100.inv())
    }

    @Throws(
        WidgetRestoreException.AppDoesNotSupportWidget::class,
        WidgetRestoreException.AppNotInstalled::class
    )
    fun getProviderInfo(widget: ClassSourceRecord): AppWidgetProviderInfo {
        val providerName = widget.provider

        // When no provider is found, an app with no activities found is treated as not installed,
        // and an app that has activities is treated as one that no longer offers this widget.
        return appWidgetSystem.findProviderInfo(providerName, widget.app.user) ?: when {
            packageResolver.findActivities(
                widget.app,
                true
            )
                .isEmpty() -> throw WidgetRestoreException.AppNotInstalled()
            else -> throw WidgetRestoreException.AppDoesNotSupportWidget()
        }
    }

    @Throws(
        WidgetRestoreException.SystemComponentUnavailable::class,
        WidgetRestoreException.WidgetCreationPermissionMissing::class
    )
    suspend fun bindWidget(
        appWidgetId: Int,
        info: AppWidgetProviderInfo,
        askUser: Boolean,
        manager: AppWidgetManager
    ) {
        val provider = info.provider
        val profile = info.profile

        // bindAppWidgetIdIfAllowed returns true when the launcher may already bind this provider,
        // and then no prompt or intent is needed.
        if (manager.bindAppWidgetIdIfAllowed(
                appWidgetId,
                profile,
                provider,
                null
            )
        ) return

        if (!askUser)
            throw WidgetRestoreException.WidgetCreationPermissionMissing(null)

        // The bind intent carries the same id, provider and profile that the silent bind attempt
        // used.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, profile)

        try {
            val results = withContext(Dispatchers.Main) {
                breaker.startActivityForResult(intent)
            }

            // A null result or any code other than RESULT_OK is turned into
            // UserCanceledWidgetCreationException, so the catch below maps it to
            // WidgetCreationPermissionMissing, failure bit 8.
            if (results == null || results.resultCode != Activity.RESULT_OK)
                throw UserCanceledWidgetCreationException()
        } catch (e: ActivityNotFoundException) {
            throw WidgetRestoreException.SystemComponentUnavailable(
                e,
                "Widget creation activity not found"
            )
        } catch (e: UserCanceledWidgetCreationException) {
            throw WidgetRestoreException.WidgetCreationPermissionMissing(e)
        }
    }

    /**
     * Static forwarding entry points that let Java code reach the restorer's suspend methods.
     */
    companion object {
        /**
         * Restores without asking the user, as after a backup was restored.
         */
        @JvmStatic
        suspend fun restoreWidget(restorer: WidgetRestorer, widget: ClassSourceRecord): Result<ClassSourceRecord> =
            restorer.attemptRestore(widget)

        /**
         * [restoreWidget] for Java callers that hand their own continuation (the mangled Result
         * signature is not callable from Java): the restore's Result, or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        @JvmName("restoreWidget")
        fun restoreWidgetFromJava(
            restorer: WidgetRestorer,
            widget: ClassSourceRecord?,
            continuation: kotlin.coroutines.Continuation<Any?>
        ): Any? {
            // A null widget fails inside the block with an IllegalArgumentException carrying the
            // message "No widget to restore".
            val block: suspend () -> Any? = { restorer.attemptRestore(requireNotNull(widget) { "No widget to restore" }) }
            // Starts the block without dispatching, so its first part runs on the calling thread.
            // After a suspension, the result arrives later through the given continuation.
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * Restores asking the user for the bind permission and configuration where needed.
         */
        @JvmStatic
        suspend fun restoreWidgetCompat(restorer: WidgetRestorer, widget: ClassSourceRecord): Result<ClassSourceRecord> =
            restorer.attemptRestoreWithUserInput(widget)

        /**
         * Forwards failure handling to the instance method, in the same static shape as the
         * restore entry points.
         */
        @JvmStatic
        suspend fun handleRestoreFailure(
            restorer: WidgetRestorer,
            widget: ClassSourceRecord,
            e: WidgetRestoreException
        ): ClassSourceRecord = restorer.handleRestoreFailure(widget, e)
    }
}
