/*
 * Maps animation progress through a quintic curve: mode 0 accelerates from rest, and any other
 * mode decelerates into the end.
 */
package app.launcher;

import android.view.animation.Interpolator;

public final class ScrollInterpolator implements Interpolator {

    public final int mode;

    public ScrollInterpolator(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                // quintic ease-in
                return f * f * f * f * f;
            // At f = 0.5 this gives 0.96875, against 0.03125 in mode 0.
            default:
                // quintic ease-out
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
