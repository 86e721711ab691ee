/*
 * A view that fades to a per-mode alpha and changes its background color, animating color changes
 * only while its alpha is above zero and applying them at once while it is fully transparent.
 */
package dralalio.launcher.theming;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.AnimationUpdateListener;
import app.BackgroundTintCompanion;
import app.launcher.TintMode;

public final class BackgroundTintView extends View {
    public static final BackgroundTintCompanion Companion = new BackgroundTintCompanion();
    public TintMode currentMode;
    public int currentColor;

    public BackgroundTintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        this.currentMode = TintMode.NONE;
        // Starts fully transparent, so colors set before any mode change apply instantly.
        setAlpha(0.0f);
    }

    private void superSetBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public final TintMode getTintMode() {
        return this.currentMode;
    }

    public final void setTintMode(TintMode tintMode) {
        if (tintMode != this.currentMode) {
            this.currentMode = tintMode;
            // Fades to the mode's alpha over 300 ms; setting the current mode again starts no
            // animation.
            animate().alpha(tintMode.alpha).setDuration(300).start();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // While visible, the color is animated in ARGB space from the last applied color over 300
        // ms, and currentColor moves only as frames are applied.
        if (getAlpha() > 0.0f) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(this.currentColor), Integer.valueOf(color));
            animator.setDuration(300);
            animator.addUpdateListener(new AnimationUpdateListener(0, this));
            animator.start();
            return;
        }
        super.setBackgroundColor(color);
        this.currentColor = color;
    }

    public static final void onTintAnimationUpdate(BackgroundTintView backgroundTintView, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int intValue = ((Integer) animatedValue).intValue();
        // Goes through the super call so each frame's color is set directly instead of starting
        // another animation from the override.
        backgroundTintView.superSetBackgroundColor(intValue);
        backgroundTintView.currentColor = intValue;
    }
}
