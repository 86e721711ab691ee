/*
 * Checks that ThemeColorCache's background colours for the default theme hit three gradient stops,
 * comparing colours channel by channel with a tolerance.
 */
package app.launcher;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorCacheTest {

    /**
     * Compares blue, green and red (shifts 0, 8, 16) and ignores alpha; a channel off by 1 still
     * matches, so 0xFF2F81EC is near 0xFF2F80ED.
     */
    private static boolean near(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF)) > 1) {
                return false;
            }
        }
        return true;
    }

    /** The theme's gradient runs from its start colour through its middle colour to its end colour. */
    @Test
    public void gradientRunsStartMidEnd() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultTheme);
        // Indexes 0, 2 and 4 are read as start, middle and end.
        ThemeColorCache cache = new ThemeColorCache(4);
        assertTrue(near(0xFF2F80ED, cache.getColorPair(context, 0).background));
        assertTrue(near(0xFF7B5CE6, cache.getColorPair(context, 2).background));
        assertTrue(near(0xFFE65C9C, cache.getColorPair(context, 4).background));
    }
}
