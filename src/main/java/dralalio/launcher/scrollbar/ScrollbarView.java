package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.launcher.SectionedScrollbar;

/**
 * The home screen's layer for the side alphabet scrollbar: draws the sections of the scrollbar set
 * on it, hands it the touches and tells it the width it was laid out with.
 */
public class ScrollbarView extends FrameLayout {
    public SectionedScrollbar scrollbar;

    public ScrollbarView(Context context) {
        this(context, null);
    }

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScrollbar(SectionedScrollbar scrollbar) {
        this.scrollbar = scrollbar;
        if (getWidth() > 0) {
            scrollbar.setViewportWidth(getWidth());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scrollbar != null) {
            scrollbar.setViewportWidth(w);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollbar != null) {
            scrollbar.drawSections(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch starts on the scrollbar only on its column; elsewhere it goes on to the list below.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scrollbar != null
                && (event.getX() < scrollbar.trackRect.left || event.getX() > scrollbar.trackRect.right)) {
            return false;
        }
        return scrollbar != null && scrollbar.onTouchEvent(event);
    }
}
