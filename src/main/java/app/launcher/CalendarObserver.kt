package app.launcher

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The calendar line of the clock widget: finds the next event of the shown calendars (the ids
 * under CALENDAR_ID_FILTER, all when none) within the coming day and keeps it in [nextEvent],
 * having the widget rebuilt when it changes. It looks again when the calendar provider's data,
 * the calendar permission, the minute, the day or the filter changes. The widget tears it down
 * when the calendar line is turned off.
 */
class CalendarObserver(
    @JvmField val widget: CalendarWidget,
    @JvmField val analytics: ResourceLoader,
    @JvmField val launcherConfig: LauncherConfig,
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val permissions: PermissionHolder2,
    @JvmField val clock: AnswerMapper,
    @JvmField val dateStore: DateStateStore,
    @JvmField val hintStore: CacheStore,
    @JvmField val appScope: CoroutineScope,
    @JvmField val calendarRepository: CalendarRepository,
) : SharedPreferences.OnSharedPreferenceChangeListener, Action, PermissionListener {

    @JvmField var nextEvent: GlanceEvent? = null

    /** The look-up in flight: a newer one supersedes it, so an older answer landing later is not shown. */
    private var lookUp: Job? = null

    @JvmField val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            perform()
        }
    }

    /** Whether [contentObserver] is registered. */
    private var observing = false

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        permissions.permissionListeners.addListener(this)
        (clock as AppConfigProvider).timeListeners.addListener(this)
        dateStore.listeners.addListener(this)
        perform()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.CALENDAR_ID_FILTER") perform()
    }

    /** A permission request was answered (BaseActivity tells the permission listeners): the calendar access may have changed. */
    override fun onResult(activity: BaseActivity, permission: String, granted: Boolean) {
        // Refused, the events go off again (as the clock's sheet shows them without the access), not only the line.
        if (permission == Manifest.permission.READ_CALENDAR && !granted) preferences.edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false).apply()
        perform()
    }

    /** Looks the next event up again, off the main thread. */
    override fun perform() {
        lookUp?.cancel()
        // The platform refuses an observer of the calendar to an app without the access (it throws): it is registered once given.
        if (!observing && permissions.hasPermission(Manifest.permission.READ_CALENDAR)) {
            observing = true
            context.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, contentObserver)
        }
        lookUp = appScope.launch(Dispatchers.Main) {
            val event = if (permissions.hasPermission(Manifest.permission.READ_CALENDAR)) {
                withContext(Dispatchers.IO) { findNext() }
            } else {
                null
            }
            if (event != nextEvent) {
                nextEvent = event
                widget.updateWidget()
            }
        }
    }

    private fun findNext(): GlanceEvent? {
        // The moment itself, not the clock's local minute: in the hour the clocks go back that minute comes twice.
        val now = System.currentTimeMillis()
        val ids = preferences.getString("dralalio.launcher.key.CALENDAR_ID_FILTER", "")!!
            .split(",").filter { it.isNotEmpty() }.toSet()
        return calendarRepository.loadEvents(now, now + DAY_MILLIS, ids, false, 1).firstOrNull()
    }

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
