package app.launcher;

import android.view.View;

public final class ViewAlphaRunnable implements Runnable {
    public final float alpha;
    public final AnimationTarget animationTarget;
    public final View view;

    public ViewAlphaRunnable(AnimationTarget animationTarget, View view, float f) {
        this.animationTarget = animationTarget;
        this.view = view;
        this.alpha = f;
    }

    @Override
    public final void run() {
        // The alpha value is wrapped when the runnable runs, not when it is built.
        AlphaValue alphaValue = new AlphaValue(this.alpha);
        ((AnimatorHost) this.animationTarget).animate(2, alphaValue).start(this.view);
    }
}
