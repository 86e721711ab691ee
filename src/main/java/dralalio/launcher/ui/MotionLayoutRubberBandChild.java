package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * The motion layout inside a {@link RubberBandLayout}: its header transition runs as the list
 * scrolls, while the rubber band moves it as a whole.
 */
public class MotionLayoutRubberBandChild extends MotionLayout {
    private RubberBandLayout rubberBandLayout;

    public MotionLayoutRubberBandChild(Context context) {
        super(context);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Links this layout to the rubber band it sits in; its pull is put back to rest. */
    public void setRubberBandLayout(RubberBandLayout rubberBandLayout) {
        this.rubberBandLayout = rubberBandLayout;
        rubberBandLayout.settleOverscroll(0.0f, true);
    }

    /** Rewinds the transition to its start, ready for the next show animation, and drops any pull. */
    public void prepare() {
        setProgress(0.0f);
        if (this.rubberBandLayout != null) {
            this.rubberBandLayout.settleOverscroll(0.0f, true);
        }
    }
}
