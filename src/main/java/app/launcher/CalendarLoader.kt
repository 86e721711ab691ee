package app.launcher

import android.content.ContentUris
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import dralalio.launcher.R

/**
 * Fills the agenda dialog of the clock widget: the weather reading of the tracker when there is
 * one, then the events of the coming [daysAhead] days of the shown calendars ([calendarFilter],
 * all when empty; all-day ones with [eventFilter]), at most [maxEvents]; tapping an event opens
 * it in the calendar app. Without the calendar permission only the weather is listed. The events
 * are the agenda's [CalendarPresenter]'s.
 */
class CalendarLoader(
    @JvmField val source: StepState,
    @JvmField val widget: CalendarWidget,
    @JvmField val locationTracker: LocationTracker?,
    @JvmField val hasPermission: Boolean,
    @JvmField val calendarFilter: Set<String>,
    @JvmField val eventFilter: Boolean,
    @JvmField val daysAhead: Int,
    @JvmField val maxEvents: Int,
) : (DialogBuilder) -> Any? {

    override fun invoke(builder: DialogBuilder): Any? {
        val context = builder.context
        builder.setTitle(context.getText(R.string.calendar_dialog_title))
        locationTracker?.forecast?.let { builder.addText(it.label, it.temperature, null) }
        val presenter = CalendarPresenter(context, source.permissions, widget, calendarFilter, eventFilter, daysAhead, maxEvents)
        presenter.refreshFeatures()
        if (presenter.permissionGranted) {
            val now = presenter.nowMillis()
            for (event in presenter.futureEvents) {
                builder.addText(event.content.title ?: "", event.describeTime(now)) { _: DialogBuilder, view: View ->
                    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId)
                    AndroidCompat.startActivityOrShowError(Intent(Intent.ACTION_VIEW).setData(uri), context, view)
                }
            }
        }
        builder.show()
        return Unit
    }
}
