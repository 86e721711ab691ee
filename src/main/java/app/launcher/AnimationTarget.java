package app.launcher;

import android.os.VibrationEffect;

/**
 * Builds a haptic pattern: each call queues one vibration primitive (VibrationEffect.Composition
 * ids: 1 click, 2 thud, 3 spin, 4 quick rise, 5 slow rise, 6 quick fall, 7 tick, 8 low tick) at a
 * scale, after a delay in milliseconds.
 */
public final class AnimationTarget {
    public final VibrationEffect.Composition composition = VibrationEffect.startComposition();

    public final void animate(float scale, int primitiveId, int delay) {
        this.composition.addPrimitive(primitiveId, scale, delay);
    }

    public final VibrationEffect compose() {
        return this.composition.compose();
    }
}
