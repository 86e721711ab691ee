/*
 * Checks that SrgbCurve's sRGB encoding and linearizing undo each other within 1e-9 for values
 * from 0.001 to 1.0.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SrgbCurveTest {
    @Test
    public void encodingAndLinearizingAreInverse() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms the Robolectric application runs under the launcher's package name.
        assertEquals("dralalio.launcher", context.getPackageName());
        for (double v : new double[] {0.001, 0.02, 0.2, 0.5, 1.0}) {
            assertEquals(v, SrgbCurve.toLinear(SrgbCurve.toSrgb(new SrgbCurve(), v)), 1e-9);
        }
    }
}
