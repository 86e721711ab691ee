/*
 * Supplies a view outline that moves from a start rounded rectangle to an end one. Each edge and
 * the corner radius come from CoreUtils.interpolateValue, using the start value, the end value and
 * the current fraction. Both rectangles are final references, while fraction and the radii can be
 * changed between outline requests.
 */
package app.launcher;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final RectF endBounds;
    /**
     * Progress is read on every getOutline call. After changing it, the view's outline must be
     * invalidated for the new shape to appear.
     */
    public float fraction;
    public float endRadius;
    public final RectF startBounds;
    public float startRadius;

    public RoundRectOutlineProvider(RectF startBounds, RectF endBounds, float startRadius, float endRadius) {
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        RectF start = startBounds;
        float left = start.left;
        RectF end = endBounds;
        // Edges are truncated to int for setRoundRect, while the interpolated radius stays a
        // float.
        int outlineLeft = (int) CoreUtils.interpolateValue(end.left, left, fraction, left);
        float top = start.top;
        int outlineTop = (int) CoreUtils.interpolateValue(end.top, top, fraction, top);
        float right = start.right;
        int outlineRight = (int) CoreUtils.interpolateValue(end.right, right, fraction, right);
        float bottom = start.bottom;
        int outlineBottom = (int) CoreUtils.interpolateValue(end.bottom, bottom, fraction, bottom);
        float radius = startRadius;
        outline.setRoundRect(outlineLeft, outlineTop, outlineRight, outlineBottom,
                CoreUtils.interpolateValue(endRadius, radius, fraction, radius));
    }
}
