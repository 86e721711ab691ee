package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * A view shown and hidden through a value animator running from 0 (hidden) to 1 (shown).
 * visibilityState: 0 hidden, 1 shown, 2 fading out.
 */
public final class AnimatedView {
    public final View view;
    public final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int visibilityState;

    public AnimatedView(View view) {
        this.view = view;
    }

    public final void applyState(int state) {
        this.visibilityState = state;
        this.view.setVisibility(state == 0 ? View.INVISIBLE : View.VISIBLE);
        this.view.invalidate();
    }
}
