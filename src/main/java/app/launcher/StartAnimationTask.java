package app.launcher;

import android.graphics.drawable.Animatable;

/**
 * Posted to a view so an animatable drawable changes on a later UI-thread pass: kind 0 starts it,
 * any other kind stops it.
 */
public final class StartAnimationTask implements Runnable {
    public final Animatable animatable;
    public final int kind;

    public StartAnimationTask(Animatable animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }
}
