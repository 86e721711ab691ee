package app.launcher;

/**
 * The clock's calendar-events settings as the home-widget settings (SurveyStepTwentyOne,
 * ComponentFactory case 26) are handed them and the Pro calendar tip's button (ComponentFactory
 * case 3) reaches them: CalendarSettings.
 */
public interface CacheController {
    /** The Pro calendar tip's button: opens the calendar page of the home-widget settings. */
    void clear();
}
