package app.launcher

import android.Manifest
import android.content.Context
import java.time.ZoneId

/**
 * What the clock widget's agenda dialog shows of the calendar: whether it may be read
 * ([permissionGranted]) and the coming events ([futureEvents]), read from the calendar provider
 * (CalendarContract, through [CalendarRepository]) for the [daysAhead] days from the widget's now,
 * of the shown calendars ([calendarFilter], all when empty), all-day ones only with [allDay], at
 * most [maxEvents]. [refreshFeatures] reads both again.
 */
class CalendarPresenter(
    @JvmField val context: Context,
    @JvmField val permissions: PermissionHolder2,
    @JvmField val widget: CalendarWidget,
    @JvmField val calendarFilter: Set<String>,
    @JvmField val allDay: Boolean,
    @JvmField val daysAhead: Int,
    @JvmField val maxEvents: Int,
) {
    @JvmField var permissionGranted = false

    @JvmField var futureEvents: List<GlanceEvent> = emptyList()

    /** Reads the calendar permission and, with it, the coming events again. */
    fun refreshFeatures() {
        permissionGranted = permissions.hasPermission(Manifest.permission.READ_CALENDAR)
        futureEvents = if (permissionGranted) {
            val now = nowMillis()
            CalendarRepository(context).loadEvents(now, now + daysAhead * DAY_MILLIS, calendarFilter, allDay, maxEvents)
        } else {
            emptyList()
        }
    }

    /** The widget's now (its fixed preview time when one is set), in ms. */
    fun nowMillis(): Long = widget.currentTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
