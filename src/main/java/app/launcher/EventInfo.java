package app.launcher;

/**
 * What the at-a-glance line shows besides the time: the forecast, the battery status and the next
 * calendar event; each is null when not shown.
 */
public final class EventInfo {
    public final DailyForecastItem forecast;
    public final BatteryStatus status;
    public final GlanceEvent nextEvent;

    public EventInfo(DailyForecastItem forecast, BatteryStatus status, GlanceEvent nextEvent) {
        this.forecast = forecast;
        this.status = status;
        this.nextEvent = nextEvent;
    }
}
