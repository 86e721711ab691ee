package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelativeTimeFormatterTest {

    /** An event minutes ahead reads as minutes from now, and the text is kept until the minute turns. */
    @Test
    public void upcomingEventReadsInMinutesUntilTheMinuteTurns() {
        Context context = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis();
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(context, start + 5 * 60000L + 30000L, 4);

        assertEquals("in 5m", formatter.getRelativeText().toString());
        // The next change of wording is within the coming minute.
        assertTrue(formatter.nextUpdateTime > start && formatter.nextUpdateTime <= System.currentTimeMillis() + 60000L);
    }

    /** Under a minute away reads as now; hours, calendar days (the next day as "Tomorrow") and years, past and future, each in its own wording. */
    @Test
    public void distancesReadAsNowOrInHoursDaysAndYears() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        assertEquals("now", new RelativeTimeFormatter(context, now + 20000L, 4).getRelativeText().toString());
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        ParcelWriter.truncateToDay(tomorrow);
        tomorrow.add(java.util.Calendar.DAY_OF_YEAR, 1);
        assertEquals("5h", new RelativeTimeFormatter(context, now - 5 * 3_600_000L - 1_000L, 4).getRelativeText().toString());
        assertEquals("in 3d", new RelativeTimeFormatter(context, now + 3 * 86_400_000L, 4).getRelativeText().toString());
        assertEquals("Tomorrow", new RelativeTimeFormatter(context, tomorrow.getTimeInMillis() + 86_399_999L, 4).getRelativeText().toString());
        assertEquals("1y", new RelativeTimeFormatter(context, now - 400 * 86_400_000L, 4).getRelativeText().toString());
    }
}
