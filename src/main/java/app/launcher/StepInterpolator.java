/*
 * Maps animation progress to a stepped curve. The elapsed time is walked through the step
 * durations, and the result is the fraction of finished steps plus the time into the current step
 * over the total time.
 */
package app.launcher;

import android.animation.TimeInterpolator;

public final class StepInterpolator implements TimeInterpolator {
    public int n;
    public int totalTime;
    public int[] steps;

    @Override
    public final float getInterpolation(float f) {
        // Example: totalTime 100, n 2, steps {40,60} and f 0.5 give 50. That passes one step with
        // 10 left, so the result is 1/2 + 10/100 = 0.6.
        int i = (int) ((f * ((float) this.totalTime)) + 0.5f);
        int i2 = this.n;
        int[] iArr = this.steps;
        int i3 = 0;
        while (i3 < i2) {
            int i4 = iArr[i3];
            if (i < i4) {
                break;
            }
            i -= i4;
            i3 += 1;
        }
        float f2 = ((float) i3) / ((float) i2);
        if (i3 < i2) {
            f2 += ((float) i) / ((float) this.totalTime);
        }
        return f2;
    }
}
