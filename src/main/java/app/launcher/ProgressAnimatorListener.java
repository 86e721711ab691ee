package app.launcher;

import kotlin.jvm.internal.Ref;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Android animator update listener used to perform shader animation
 *
 * @param state helper state to manage animation state post a warmup
 * @param interpolator an interpolator used for warmup phase
 * @param shaderView view(component) that renders the shader
 * @param baseX base x-coordinate for the animation
 * @param baseY base y-coordinate for the animation
 * @param baseScale base scale for animating coordinates
 */

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ref.BooleanRef state;
    public final Interpolator interpolator;
    public final PurchaseProShaderView shaderView;
    public final float baseX;
    public final float baseY;
    public final float baseScale;
    public ProgressAnimatorListener(Ref.BooleanRef state, Interpolator interpolator, PurchaseProShaderView shaderView, float baseX, float baseY, float baseScale) {
        this.state = state;
        this.interpolator = interpolator;
        this.shaderView = shaderView;
        this.baseX = baseX;
        this.baseY = baseY;
        this.baseScale = baseScale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        long currentPlayTime = animation.getCurrentPlayTime();

        if (!state.element) {
            // Warmup covers the first 7000 ms of play time; at 3500 ms the interpolator gets input
            // 0.5.
            if (currentPlayTime < 7000) {
                float input = (float)currentPlayTime / 7000;
                float percent = interpolator.getInterpolation(input);
                shaderView.shader.setWarmup(percent);
            }  else {
                shaderView.shader.setWarmup(1);
                // Once set, the warmup branch is skipped on every later frame, even if play time
                // restarts.
                state.element = true;
            }
        }

        float seconds = (float)currentPlayTime * 0.001f;

        // Offsets drift linearly with time: after 10 s, x has moved by -1.5, y by 0.5 and scale by
        // 1.0.
        shaderView.shader.setOffset(-0.15f * seconds + baseX, 0.05f * seconds + baseY, 0.1f * seconds + baseScale);
        shaderView.shader.setTime(seconds);

        // A redraw is requested on every frame, including warmup frames.
        shaderView.invalidate();
    }
}
