package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Where a draw action draws: the renderer's shared canvas and paint, and the square size drawn.
 */
public final class CanvasScope {
    public final Canvas canvas;
    public final Paint paint;
    public final int size;

    public CanvasScope(ComponentHolder renderer, int size) {
        this.canvas = (Canvas) renderer.first;
        this.paint = (Paint) renderer.second;
        this.size = size;
    }
}
