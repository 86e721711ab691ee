package app.launcher;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The touch listener of the home list: hands each touch to both of the list's gesture listeners
 * (the pull-down and the home gestures) while they are let through. The side scrollbar holds them
 * back while the finger drags along it.
 */
public final class CompositeTouchListener implements View.OnTouchListener {
    public final RecyclerView recyclerView;
    public final View.OnTouchListener first;
    public final View.OnTouchListener second;
    public boolean blocking = true;

    public CompositeTouchListener(RecyclerView recyclerView, View.OnTouchListener first, View.OnTouchListener second) {
        this.recyclerView = recyclerView;
        this.first = first;
        this.second = second;
        recyclerView.setOnTouchListener(this);
    }

    /**
     * True lets touches reach the gesture listeners again, false holds them back.
     */
    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!blocking) {
            return false;
        }
        boolean handled = first.onTouch(view, event);
        return second.onTouch(view, event) || handled;
    }
}
