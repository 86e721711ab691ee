/*
 * Checks that the horizontal clock view writes its hour and minute texts for a 12- or 24-hour
 * display, building the view under Robolectric on the launcher's base home theme.
 */
package dralalio.launcher.ataglance.clock;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HorizontalClockViewTest {
    @Test
    public void theClockShowsHoursAndMinutesInTheChosenFormat() {
        HorizontalClockView clock = new HorizontalClockView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                dralalio.launcher.R.style.BaseHomeTheme), null);
        clock.setTime(LocalDateTime.of(2024, 3, 1, 0, 5));
        clock.set24HourFormat(false);
        // midnight reads 12 on a 12-hour clock
        assertEquals("12", clock.hoursText);
        assertEquals("05", clock.minutesText);
        // 13:45 on a 12-hour clock gives "01": 13 less 12, zero-padded like the minutes.
        clock.setTime(LocalDateTime.of(2024, 3, 1, 13, 45));
        assertEquals("01", clock.hoursText);
        // Switching the format re-renders the time already set, with no new setTime call.
        clock.set24HourFormat(true);
        assertEquals("13", clock.hoursText);
        assertEquals("45", clock.minutesText);
    }
}
