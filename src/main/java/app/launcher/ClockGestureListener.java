package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

/**
 * Taps on the minimalist clock: inside the highlighted segment's area they go to the clock click
 * listener, elsewhere to the outside click listener; a long press is the view's long click.
 */
public final class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MinimalistTextClockView view;

    public ClockGestureListener(MinimalistTextClockView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return this.view.getOnClockClickListener() != null || this.view.getOnOutsideClockClickListener() != null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View.OnClickListener listener = this.view.highlightRect.contains(e.getX(), e.getY())
                ? this.view.getOnClockClickListener() : this.view.getOnOutsideClockClickListener();
        if (listener == null) {
            return false;
        }
        this.view.playSoundEffect(android.view.SoundEffectConstants.CLICK);
        listener.onClick(this.view);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        this.view.performLongClick();
    }
}
