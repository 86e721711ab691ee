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

    /** Under a minute away reads as now. */
    @Test
    public void eventUnderAMinuteAwayReadsNow() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(context, System.currentTimeMillis() + 20000L, 4);

        assertEquals("now", formatter.getRelativeText().toString());
    }
}
