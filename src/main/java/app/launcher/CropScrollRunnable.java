package app.launcher;

import android.view.View;

import kotlin.Unit;

/**
 * The haptic cue a fling on the wallpaper crop view starts with: a quick rise as strong as the
 * fling is fast (0..1). The view's own feedback plays where the vibrator can't compose.
 */
public final class CropScrollRunnable implements Runnable {
    public final Haptics haptics;
    public final View view;
    public final float strength;

    public CropScrollRunnable(Haptics haptics, View view, float strength) {
        this.haptics = haptics;
        this.view = view;
        this.strength = strength;
    }

    @Override
    public final void run() {
        this.haptics.pattern(1, target -> {
            target.animate(this.strength, 4, 0);
            return Unit.INSTANCE;
        }).perform(this.view);
    }
}
