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

    public void registerReceiver() {
        // Unregistering first keeps repeated calls from leaving two registrations.
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) {
            // With no actions nothing is registered, and any earlier receiver stays cleared.
            return;
        }
        if (mSpanIndexCache == null) {
            mSpanIndexCache = new MultiActionReceiver(1, this);
        }
        ((CircuitBreak) mSpanGroupIndexCache).context.registerReceiver((MultiActionReceiver) mSpanIndexCache, intentFilter);
    }

    public void unregisterReceiver() {
        MultiActionReceiver receiver = (MultiActionReceiver) mSpanIndexCache;
        if (receiver != null) {
            try {
                ((CircuitBreak) mSpanGroupIndexCache).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // The receiver was not registered.
            }
            // Cleared even when unregistering failed, so the next registerReceiver builds a new
            // receiver.
            mSpanIndexCache = null;
        }
    }

    public synchronized ResultFlow asObservable() {
        List list = (List) mSpanGroupIndexCache;
        if (list != null) {
            // A stored list is wrapped directly. Otherwise the flow is built from a block bound to
            // this helper.
            return new SimpleFlow(2, list);
        }
        FlowBlock block = new FlowBlock(this, null, 9);
        return new SimpleFlow(block);
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem smi = (SupportMenuItem) menuItem;
            if (mSpanGroupIndexCache == null) {
                // The wrapper map is created lazily, on the first SupportMenuItem.
                mSpanGroupIndexCache = new ArrayMap(0);
            }
            MenuItem wrapper = (MenuItem) ((ArrayMap) mSpanGroupIndexCache).get(smi);
            // Each SupportMenuItem gets one wrapper, which later calls reuse.
            if (wrapper == null) {
                wrapper = new MenuItemWrapper((Context) mSpanIndexCache, smi);
                ((ArrayMap) mSpanGroupIndexCache).put(smi, wrapper);
            }
            return wrapper;
        }
        // Plain MenuItems are returned unwrapped.
        return menuItem;
    }

    public abstract void refresh();

    public abstract int getCount();

    public abstract ResultFlow createFlow();

    public abstract IntentFilter createIntentFilter();
}
