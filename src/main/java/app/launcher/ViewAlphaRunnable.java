/*
 * Deferred action that, when run, wraps the stored alpha in an AlphaValue and performs on the view
 * the pattern Haptics returns for code 2 and that value.
 */
package app.launcher;

import android.view.View;

public final class ViewAlphaRunnable implements Runnable {
    public final float alpha;
    public final Haptics animationTarget;
    public final View view;

    public ViewAlphaRunnable(Haptics animationTarget, View view, float f) {
        this.animationTarget = animationTarget;
        this.view = view;
        this.alpha = f;
    }

    @Override
    public final void run() {
        AlphaValue alphaValue = new AlphaValue(this.alpha);
        this.animationTarget.pattern(2, alphaValue).perform(this.view);
    }
}
