package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a list row that expose, through {@link #spec}, the row's layout position and
 * whether its item is on its way out of the layout.
 */
public class GridLayoutParams extends RecyclerView.LayoutParams {
    /** The row's place in the layout, read live from these params. */
    public final Spec spec = new Spec();

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /** The row's place in the layout. */
    public final class Spec {
        /** True while the row's item is being removed, so it takes no place of its own. */
        public boolean isSpanned() {
            return isItemRemoved();
        }

        /** The row's adapter position as of the last layout. */
        public int getIndex() {
            return getViewLayoutPosition();
        }
    }
}
