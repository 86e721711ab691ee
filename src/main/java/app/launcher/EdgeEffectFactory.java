/*
 * Supplies RecyclerView edge effects that route overscroll to the RubberBandLayout, giving each of
 * the four directions a RubberBandEdgeEffect with a direction factor. Any other direction value
 * falls back to the platform EdgeEffect.
 */
package app.launcher;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

public final class EdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final RubberBandLayout layout;

    public EdgeEffectFactory(RubberBandLayout containerLayout) {
        layout = containerLayout;
    }

    @Override
    public final EdgeEffect createEdgeEffect(RecyclerView view, int i) {
        // RecyclerView's direction constants are LEFT 0, TOP 1, RIGHT 2 and BOTTOM 3, so the first
        // two get a factor of 1 and the last two get -1, giving opposite edges factors of opposite
        // sign.
        switch (i) {
            case 0:
                return new RubberBandEdgeEffect(layout, layout.getContext(), 1);
            case 1:
                return new RubberBandEdgeEffect(layout, layout.getContext(), 1.0F);
            case 2:
                return new RubberBandEdgeEffect(layout, layout.getContext(), -1.0f);
            case 3:
                return new RubberBandEdgeEffect(layout, layout.getContext(), -1.0f);
            default:
                return new EdgeEffect(view.getContext());
        }
    }

}
