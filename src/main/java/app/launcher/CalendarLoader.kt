package app.launcher

/**
 * Opens the clock widget's agenda (CalendarWidget.loadCalendarEvents launches it in the dialog
 * host): it makes the agenda's presenter for the widget's calendar settings (the shown calendars
 * [calendarFilter], all-day events with [eventFilter], [daysAhead] days, at most [maxEvents]) and
 * has the host show it in the screen in front, which loads the events and builds the agenda
 * there. The widget's weather tracker and permission state are handed in as the widget read them;
 * the presenter reads the permission again.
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
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val host = source.locationSettings
        val presenter = CalendarPresenter(host.application, source.permissions, widget, calendarFilter, eventFilter,
            daysAhead, maxEvents, host.apiLazy.value, source.callbacks)
        host.showEntry(presenter)
        return Unit
    }
}
