/*
 * Gives a view's bounds in screen pixels: its on-screen top-left corner extended by its current
 * width and height.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.View;

/**
 * Where a view is on the screen.
 */
public final class ViewBounds {
    private ViewBounds() {
    }

    public static Rect screenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
