package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.ranges.RangesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClosedDoubleRangeTest {

    @Test
    public void coerceInClampsToTheEnds() {
        // The wallpaper crop view clamps its zoom this way.
        ClosedDoubleRange range = new ClosedDoubleRange(1.0, 5.0);
        assertEquals(5.0, ((Number) RangesKt.coerceIn((Comparable) 7.0, range)).doubleValue(), 0.0);
        assertEquals(1.0, ((Number) RangesKt.coerceIn((Comparable) 0.5, range)).doubleValue(), 0.0);
        assertEquals(2.5, ((Number) RangesKt.coerceIn((Comparable) 2.5, range)).doubleValue(), 0.0);
    }

    @Test
    public void containsItsEndsAndIsEmptyWhenReversed() {
        ClosedDoubleRange range = new ClosedDoubleRange(1.0, 5.0);
        assertTrue(range.contains(1.0));
        assertTrue(range.contains(5.0));
        assertFalse(range.contains(5.5));
        assertTrue(new ClosedDoubleRange(3.0, 2.0).isEmpty());
    }
}
