/*
 * Holds the cursor for filling grid rows and hands out the view for the current position. If views
 * is set, getViewForRow searches those holders for a non-spanned item at position. It then calls
 * rememberPosition to move position to the nearest other non-spanned index in the itemSize
 * direction, or to -1 when none is left. If views is null, the view comes from the provider and
 * position advances by itemSize.
 */
package app.launcher;

import android.view.View;

import java.util.List;

public final class ViewRecycleState {

    public int anchor;
    public int firstVisible;
    public int startIndex;
    public int visibleCount;
    public int spanCount;
    public int spacing;
    public int position;
    public int step;
    public List views;
    public int itemSize;
    public boolean reversed;
    public boolean recycled;

    public final View getViewForRow(ViewProvider provider) {
        int i = 0;
        if (views != null) {
            int size = views.size();
            while (i < size) {
                // Entries must be ItemViewHolder and their views must carry GridLayoutParams;
                // otherwise the casts throw ClassCastException.
                View view = ((ItemViewHolder) views.get(i)).itemView;
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                if (!params.spec.isSpanned() && position == params.spec.getIndex()) {
                    rememberPosition(view);
                    return view;
                }
                i = i + 1;
            }
            // A miss in the list returns null and leaves position unchanged; the provider is not
            // consulted.
            return null;
        }
        View viewAt = provider.getViewAt(position);
        // itemSize may be negative, which steps position backwards.
        position = itemSize + position;
        return viewAt;
    }

    public final void rememberPosition(View view) {
        int size = views.size();
        int bestDistance = Integer.MAX_VALUE;
        View best = null;
        for (int i = 0; i < size; i = i + 1) {
            View candidate = ((ItemViewHolder) views.get(i)).itemView;
            GridLayoutParams params = (GridLayoutParams) candidate.getLayoutParams();
            if (candidate != view && !params.spec.isSpanned()) {
                // The sign of itemSize sets the search direction. With position 5 and indices 4,
                // 7, 9, itemSize 1 gives distances -1, 2, 4 and picks 7. itemSize -1 gives 1, -2,
                // -4 and picks 4.
                int distance = (params.spec.getIndex() - position) * itemSize;
                if (distance >= 0 && distance < bestDistance) {
                    best = candidate;
                    bestDistance = distance;
                    // A distance of 0 means another holder shares the index, which no other
                    // candidate can beat, so the search stops.
                    if (distance == 0) {
                        break;
                    }
                }
            }
        }
        if (best == null) {
            position = -1;
        } else {
            position = ((GridLayoutParams) best.getLayoutParams()).spec.getIndex();
        }
    }
}
