/*
 * Checks that LowMemoryCheck's useAnimations follows the global animator duration scale: it is
 * true at the default scale and false once the scale is 0.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.animation.ValueAnimator;

/**
 * Animations follow the user's reduced-motion setting (animator duration scale 0 turns them off).
 */
@RunWith(RobolectricTestRunner.class)
public class LowMemoryCheckTest {

    @After
    public void restoreScale() {
        // The duration scale is process-wide static state, so it is put back to 1 after each test.
        ValueAnimator.setDurationScale(1f);
    }

    @Test
    public void animationsOnUnlessMotionIsReduced() {
        assertTrue(new LowMemoryCheck(RuntimeEnvironment.getApplication()).useAnimations);

        ValueAnimator.setDurationScale(0f);
        assertFalse(new LowMemoryCheck(RuntimeEnvironment.getApplication()).useAnimations);
    }
}
