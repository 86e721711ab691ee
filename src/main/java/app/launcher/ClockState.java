package app.launcher;

import java.time.LocalDateTime;

/**
 * What the home-screen clock tiles read from the clock widget (CalendarWidget): the time shown
 * (the preview time while one is set), its texts, whether the date is shown, whether the clock
 * runs in 24-hour format, and the forecast, battery and event line.
 */
public interface ClockState {
    LocalDateTime getCurrentTime();

    /** The date as the at-a-glance line shows it. */
    String getDateText(boolean z);

    boolean getShowDate();

    EventInfo getEventInfo();

    String getWeatherText();

    String getTimeText();

    /** Whether the clock shows the 24-hour format. */
    boolean isEnabled();

    /** The clock tiles' names for the same values. */
    default LocalDateTime getTime() {
        return getCurrentTime();
    }

    default boolean isDateShown() {
        return getShowDate();
    }

    default String formatDate(boolean z) {
        return getDateText(z);
    }

    default boolean is24HourFormat() {
        return isEnabled();
    }

    /** The day-of-week card's names for the same values. */
    default LocalDateTime localDateTime() {
        return getCurrentTime();
    }

    default String timeString() {
        return getTimeText();
    }

    default String dateString(boolean z) {
        return getDateText(z);
    }
}
