package app.launcher

import android.Manifest
import android.content.Context
import java.time.ZoneId
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The clock widget's agenda, a screen entry ([CalendarState]): whether the calendar may be read
 * ([permissionGranted]) and the coming events as the agenda's rows ([futureEvents]), read from the
 * calendar provider (CalendarContract, through [CalendarRepository]) for the [daysAhead] days from
 * the widget's now, of the shown calendars ([calendarFilter], all when empty), all-day ones only
 * with [allDay], at most [maxEvents]. [refreshFeatures] reads both again; [process] (its
 * [resolve]) loads them and then builds the agenda in the screen. The open agenda is [listeners].
 * It shows no weather ([session] stays null): the agenda's weather strip (RenderClockSync) is not
 * in the build.
 */
class CalendarPresenter(
    @JvmField val context: Context,
    @JvmField val permissions: PermissionHolder2,
    @JvmField val widget: CalendarWidget,
    @JvmField val calendarFilter: Set<String>,
    @JvmField val allDay: Boolean,
    @JvmField val daysAhead: Int,
    @JvmField val maxEvents: Int,
    @JvmField val api: ApiClient2,
    @JvmField val callbacks: CalendarCallbacks,
) : CalendarState() {
    @JvmField var permissionGranted = false

    @JvmField var listeners: DialogListener? = null

    /** Reads the calendar permission and, with it, the coming events again. */
    fun refreshFeatures() {
        permissionGranted = permissions.hasPermission(Manifest.permission.READ_CALENDAR)
        futureEvents = if (permissionGranted) {
            val now = nowMillis()
            // To the same hour [daysAhead] days on, whatever days of 23 or 25 hours (the clocks changed) come between.
            val end = Calendar.getInstance().apply { timeInMillis = now; add(Calendar.DATE, daysAhead) }.timeInMillis
            CalendarRepository(context).loadEvents(now, end, calendarFilter, allDay, maxEvents)
                .map { FutureEvent(it, now) }
        } else {
            emptyList()
        }
    }

    /** The widget's now (its fixed preview time when one is set), in ms. */
    fun nowMillis(): Long = if (!(widget.timeOverride as TimestampStore).isSet) System.currentTimeMillis() // the moment: in the hour the clocks go back the clock's minute comes twice
        else widget.currentTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Loads the events, then builds the agenda (CalendarDialog) in [scope], the screen, and shows it. */
    suspend fun process(scope: CoroutineScope2?): Any? {
        withContext(Dispatchers.IO) { refreshFeatures() }
        return CalendarDialog(scope!!, this, api, widget, widget.timeSource, callbacks).also { it.show() }
    }

    override suspend fun resolve(scope: CoroutineScope2): Any? = process(scope)
}
