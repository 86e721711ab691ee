package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launcher's parts the agenda's adapter is handed (CalendarDialog passes them on in the
 * adapter's order): the time formatter, the app's scope, the pro status, the logger, the
 * permissions, the weather settings, the session, the weather repository (its tiles' setter), the
 * pro presenter (its promotions) and the clock callback of the weather strip.
 */
public final class CalendarCallbacks {
    public final TimeFormatter openEvent;
    public final CoroutineScope onEventSelected;
    public final ColorSettings onDayClick;
    public final Logger2 isEnabled;
    public final PermissionHolder2 refreshLocation;
    public final ThemeResolver2 loadCalendarEvents;
    public final SessionState updateWidget;
    public final SurveyAnswerSetterFive refreshFeatures;
    public final BreakerStatus isShowDate;
    public final ClockCallback formatDate;

    public CalendarCallbacks(TimeFormatter openEvent, CoroutineScope onEventSelected, ColorSettings onDayClick, Logger2 isEnabled,
            PermissionHolder2 refreshLocation, ThemeResolver2 loadCalendarEvents, SessionState updateWidget,
            SurveyAnswerSetterFive refreshFeatures, BreakerStatus isShowDate, ClockCallback formatDate) {
        this.openEvent = openEvent;
        this.onEventSelected = onEventSelected;
        this.onDayClick = onDayClick;
        this.isEnabled = isEnabled;
        this.refreshLocation = refreshLocation;
        this.loadCalendarEvents = loadCalendarEvents;
        this.updateWidget = updateWidget;
        this.refreshFeatures = refreshFeatures;
        this.isShowDate = isShowDate;
        this.formatDate = formatDate;
    }
}
