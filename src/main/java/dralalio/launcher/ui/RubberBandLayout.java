package dralalio.launcher.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A frame whose content follows an overscroll of the list inside it like a rubber band: the
 * further it is pulled, the less the content moves, and on release it settles back to rest.
 * The list's edge effect feeds the overscroll in pixels of pull.
 */
public class RubberBandLayout extends FrameLayout {
    /** Whether a finger is on the layout; a settle waits until it is lifted. */
    public final TouchState touchState = new TouchState();
    private float overscroll;
    private ValueAnimator settleAnimator;

    public RubberBandLayout(Context context) {
        super(context);
    }

    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getOverscroll() {
        return this.overscroll;
    }

    /**
     * Sets the pull in pixels, signed as the list's scroll (negative past the top, so it moves the
     * content down) and moves the content by its damped offset.
     */
    public void setOverscroll(float value) {
        this.overscroll = value;
        float offset = -dampedOffset(value);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setTranslationY(offset);
        }
    }

    /** The content offset for a pull: nearly the pull when small, never more than the layout's height. */
    private float dampedOffset(float pull) {
        float height = Math.max(getHeight(), 1);
        float moved = height * (1.0f - 1.0f / (Math.abs(pull) / height * 0.55f + 1.0f));
        return Math.signum(pull) * moved;
    }

    /**
     * Lets the content return to rest. A fling velocity (px/s) first carries the pull further
     * before it comes back; {@code immediate} puts it back at once.
     */
    public void settleOverscroll(float velocity, boolean immediate) {
        if (this.settleAnimator != null) {
            this.settleAnimator.cancel();
            this.settleAnimator = null;
        }
        if (immediate) {
            setOverscroll(0.0f);
            return;
        }
        float start = this.overscroll;
        // A fling adds a tenth of a second of travel before the way back.
        float peak = start + velocity * 0.1f;
        if (start == 0.0f && peak == 0.0f) {
            return;
        }
        ValueAnimator animator = peak == start
                ? ValueAnimator.ofFloat(start, 0.0f)
                : ValueAnimator.ofFloat(start, peak, 0.0f);
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setOverscroll((Float) animation.getAnimatedValue()));
        this.settleAnimator = animator;
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchState.dragging = true;
                if (this.settleAnimator != null) {
                    this.settleAnimator.cancel();
                    this.settleAnimator = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touchState.dragging = false;
                if (this.overscroll != 0.0f) {
                    settleOverscroll(0.0f, false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setTranslationY(-dampedOffset(this.overscroll));
    }

    public static final class TouchState {
        public boolean dragging;
    }
}
