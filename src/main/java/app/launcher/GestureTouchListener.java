/*
 * Routes touch events to one of four behaviours chosen by kind, with target cast to the type that
 * behaviour expects. The four are a loader launch on press, a tap-timing update on release,
 * forwarding to a GestureDetector, and passing the event on to two listeners. onTouch returns
 * false in every branch, so the event is never consumed here.
 */
package app.launcher;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;
import app.launcher.ItemLoadingLambdaOrphans.ItemLoadingLambda;

public final class GestureTouchListener implements View.OnTouchListener {

    public final int kind;

    public final Object target;

    public GestureTouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent e) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                PagedTileState pagedTileState = (PagedTileState) this.target;
                // Action 0 is ACTION_DOWN, so the loader starts as soon as the finger touches.
                if (e.getAction() == 0) {
                    ((RateActivityHost) pagedTileState.activityHost.getValue()).launchLoader(new ItemLoadingLambda(pagedTileState, null, 13));
                }
                return handled;
            case 1:
                TapState tapState = (TapState) this.target;
                // Action 1 is ACTION_UP, so timing is measured between releases.
                if (e.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - tapState.lastTapTime;
                    // A gap that is negative or longer than 300 ms clears tapped before the new
                    // tap is recorded; for example, a release 450 ms after the last one clears it.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        tapState.tapped = false;
                    }
                    tapState.reset();
                    tapState.tapped = true;
                    tapState.lastTapTime = SystemClock.uptimeMillis();
                }
                return handled;
            case 2:
                GestureDetector gestureDetector = (GestureDetector) this.target;
                ThemeConstants themeConstants = HomeActivity.Companion;
                gestureDetector.onTouchEvent(e);
                return handled;
            default:
                CompositeTouchListener compositeTouchListener = (CompositeTouchListener) this.target;
                // Both listeners see every event, first and then second, and their return values
                // are ignored.
                compositeTouchListener.first.onTouch(view, e);
                compositeTouchListener.second.onTouch(view, e);
                return handled;
        }
    }
}
