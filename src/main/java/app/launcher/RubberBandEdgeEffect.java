package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * An edge effect that draws no glow: pulling past the edge of a list stretches the enclosing
 * RubberBandLayout instead, in the direction given by factor (1 at the start edges, -1 at the end
 * edges; the layout's overscroll is signed as a scroll, negative past the start), and letting go springs it back.
 */
public final class RubberBandEdgeEffect extends EdgeEffect {
    public final RubberBandLayout layout;
    public final float factor;

    public RubberBandEdgeEffect(RubberBandLayout layout, Context context, float factor) {
        super(context);
        this.layout = layout;
        this.factor = factor;
    }

    @Override
    public void onPull(float deltaDistance) {
        onPull(deltaDistance, 0.5f);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        this.layout.setOverscroll(this.layout.getOverscroll() - this.factor * deltaDistance * this.layout.getHeight());
    }

    @Override
    public void onRelease() {
        this.layout.settleOverscroll(0.0f, false);
    }

    @Override
    public void onAbsorb(int velocity) {
        this.layout.settleOverscroll(-this.factor * velocity, false);
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }
}
