package app.launcher;

import androidx.core.internal.view.SupportMenuItem;

import androidx.collection.ArrayMap;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MenuItem;

import java.util.List;

// The two fields hold different values depending on which constructor was used.
public abstract class SpanSizeHelper {
    /**
     * Which type these hold depends on the constructor: SparseIntArray caches, a name and Bundle,
     * a Context with a wrapper map, or a receiver with its CircuitBreak.
     */
    public Object mSpanIndexCache;
    public Object mSpanGroupIndexCache;

    public SpanSizeHelper(Object value) {
        mSpanIndexCache = value;
    }

    public SpanSizeHelper(String name, Bundle bundle) {
        this.mSpanIndexCache = name;
        mSpanGroupIndexCache = bundle;
    }

    public SpanSizeHelper() {
        mSpanIndexCache = new SparseIntArray();
        mSpanGroupIndexCache = new SparseIntArray();
    }

    public SpanSizeHelper(CircuitBreak breaker) {
        mSpanGroupIndexCache = breaker;
    }

    /**
     * Returns the number of span occupied by the item at <code>position</code>.
     *
     * @param position The adapter position of the item
     * @return The number of spans occupied by the item at the provided position
     */
    public abstract int getSpanSize(int position);

    /**
     * Requires the no-argument constructor, so that the field is a SparseIntArray; otherwise the
     * cast throws.
     */
    public void invalidateSpanIndexCache() {
        ((SparseIntArray) mSpanIndexCache).clear();
    }

    /**
     * Returns the final span index of the provided position.
     * <p>
     * The items from 0 to {@code position} are traversed to find it.
     *
     * @param position The position of the item in adapter
     * @param spanCount The total number of spans in the grid
     * @return The resulting span index
     */
    public int getSpanIndex(int position, int spanCount) {
        int positionSpanSize = getSpanSize(position);
        if (positionSpanSize == spanCount) {
            return 0; // quick return for full-span items
        }
        int span = 0;
        // Walks every earlier item, so cost grows with position. With spanCount 3 and sizes 2,2,1,
        // item 1 overflows to 4, span restarts at 2, and item 2 gets index 2.
        for (int i = 0; i < position; i++) {
            int size = getSpanSize(i);
            span += size;
            if (span == spanCount) {
                span = 0;
            } else if (span > spanCount) {
                // did not fit, moving to next row / column
                span = size;
            }
        }
        if (span + positionSpanSize <= spanCount) {
            return span;
        }
        // The item does not fit after the partial fill, so it starts a new row at index 0.
        return 0;
    }

    /**
     * Returns the index of the row containing <code>adapterPosition</code>.
     *
     * @param adapterPosition The position in adapter
     * @param spanCount The total number of spans in the grid
     * @return The count of rows between 0 and <code>adapterPosition</code>.
     */
    public int countRows(int adapterPosition, int spanCount) {
        int span = 0;
        int row = 0;
        int positionSpanSize = getSpanSize(adapterPosition);
        // The result is a zero-based row index. With spanCount 3 and sizes 2,2,1, item 2 is in row
        // 1.
        for (int i = 0; i < adapterPosition; i++) {
            int size = getSpanSize(i);
            span += size;
            if (span == spanCount) {
                span = 0;
                row++;
            } else if (span > spanCount) {
                // did not fit, moving to next row / column
                span = size;
                row++;
            }
        }
        // The item itself wraps when it would overflow the current row.
        if (span + positionSpanSize > spanCount) {
            row++;
        }
        return row;
    }

    public abstract void refresh();

    public abstract int getCount();

    public abstract IntentFilter createIntentFilter();
}
