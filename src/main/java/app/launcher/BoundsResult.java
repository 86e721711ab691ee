package app.launcher;

import android.graphics.Rect;

import androidx.window.core.Bounds;

/**
 * A window's bounds in pixels with the display density they were measured at.
 */
public final class BoundsResult {
    public final Bounds bounds;
    public final float density;

    public BoundsResult(Bounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public BoundsResult(Rect bounds, float density) {
        this(new Bounds(bounds), density);
    }
}
