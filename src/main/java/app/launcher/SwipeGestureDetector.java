package app.launcher;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlinx.coroutines.CoroutineScope;

/**
 * Remembers the last tap on the side scrollbar so a second tap close to it in time and place is
 * taken as a double tap.
 */
public final class SwipeGestureDetector {
    public final SwipeSettings config;
    public final ScreenNavigator destinationSource;
    public final CoroutineScope target;
    public final float touchSlop;
    public long lastTapTime;
    public float lastTapX;
    public float lastTapY;

    public SwipeGestureDetector(Context context, SwipeSettings config, ScreenNavigator destinationSource, CoroutineScope target) {
        this.config = config;
        this.destinationSource = destinationSource;
        this.target = target;
        // The touch slop, well within one letter of the scrollbar: a quick tap on another letter scrolls to it.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
