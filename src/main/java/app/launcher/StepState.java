package app.launcher;

/**
 * What the clock widget's calendar dialogs need (CalendarWidget.loadCalendarEvents and the
 * agenda-tip dialog, DialogStepRunner case 12): the dialog host, the onboarding flags (whether
 * the agenda tip is due), the permission holder and the calendar settings.
 */
public final class StepState {
    public final AppCompatHost locationSettings;
    public final ForecastCache timeFormatter;
    public final PermissionHolder2 permissions;
    public final CalendarSettings calendarSettings;
    public final CalendarCallbacks callbacks;

    public StepState(AppCompatHost locationSettings, ForecastCache timeFormatter, PermissionHolder2 permissions, CalendarSettings calendarSettings, CalendarCallbacks callbacks) {
        this.locationSettings = locationSettings;
        this.timeFormatter = timeFormatter;
        this.permissions = permissions;
        this.calendarSettings = calendarSettings;
        this.callbacks = callbacks;
    }
}
