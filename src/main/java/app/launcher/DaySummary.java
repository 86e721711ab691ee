package app.launcher;

import java.util.List;

/**
 * The weather of the rest of today and tomorrow as the calendar view lists it: from
 * {@link #sinceMillis}, the precipitation periods of the next half hour, the hourly points up to
 * {@link #untilMillis} (midnight after tomorrow) and the daily points starting today.
 */
public final class DaySummary {
    public final long sinceMillis;
    public final long untilMillis;
    public final List precipitationPeriods;
    public final List hourly;
    public final List<dralalio.launcher.backend.weather.model.DailyWeatherDataPoint> dailyPoints;
    /** The agenda's names: the precipitation periods, and the end bound in seconds. */
    public final List entries;
    public final long cutoffSeconds;

    public DaySummary(long sinceMillis, long untilMillis, List precipitationPeriods, List hourly, List dailyPoints) {
        this.sinceMillis = sinceMillis;
        this.untilMillis = untilMillis;
        this.precipitationPeriods = precipitationPeriods;
        this.hourly = hourly;
        this.dailyPoints = dailyPoints;
        this.entries = precipitationPeriods;
        this.cutoffSeconds = untilMillis / 1000L;
    }
}
