/*
 * Keeps lazily created helpers in the two inherited cache fields: a broadcast receiver registered
 * for the filter createIntentFilter builds, a flow built from a cached list, and a map from
 * support menu items to their wrappers. registerReceiver unregisters any earlier receiver before
 * registering again.
 */
package app.launcher;

import androidx.core.internal.view.SupportMenuItem;

import androidx.collection.ArrayMap;
import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.List;

/**
 * The parts of SpanSizeHelper that nothing reaches (nothing extends it), moved word for word: the
 * broadcast receiver registration, the observable flow and the menu item wrapping.
 */
public abstract class SpanSizeHelperOrphans extends SpanSizeHelper {
    public SpanSizeHelperOrphans(CircuitBreak breaker) {
        super(breaker);
    }

    /**
     * Unregistering first means one receiver registration at a time. An empty filter returns after
     * that, leaving nothing registered, and the receiver object is created only when the filter
     * has actions.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) {
            return;
        }
        if (mSpanIndexCache == null) {
            mSpanIndexCache = new MultiActionReceiver(1, this);
        }
        ((CircuitBreak) mSpanGroupIndexCache).context.registerReceiver((MultiActionReceiver) mSpanIndexCache, intentFilter);
    }

    /**
     * Unregistering a receiver the context does not hold throws IllegalArgumentException;
     * swallowing it lets the field still be cleared, so the next registerReceiver builds a fresh
     * receiver.
     */
    public void unregisterReceiver() {
        MultiActionReceiver receiver = (MultiActionReceiver) mSpanIndexCache;
        if (receiver != null) {
            try {
                ((CircuitBreak) mSpanGroupIndexCache).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // The receiver was not registered.
            }
            mSpanIndexCache = null;
        }
    }

    /**
     * Synchronized, so the cached field is read once under the lock. With a cached list, the flow
     * is built from that list; otherwise it comes from a FlowBlock over this helper.
     */
    public synchronized ResultFlow asObservable() {
        List list = (List) mSpanGroupIndexCache;
        if (list != null) {
            return new SimpleFlow(2, list);
        }
        FlowBlock block = new FlowBlock(this, null, 9);
        return new SimpleFlow(block);
    }

    /**
     * Each SupportMenuItem gets one wrapper, kept in a lazily created map, so repeated calls for
     * the same item return the same wrapper. Plain MenuItems are returned unwrapped.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem smi = (SupportMenuItem) menuItem;
            if (mSpanGroupIndexCache == null) {
                mSpanGroupIndexCache = new ArrayMap(0);
            }
            MenuItem wrapper = (MenuItem) ((ArrayMap) mSpanGroupIndexCache).get(smi);
            if (wrapper == null) {
                wrapper = new MenuItemWrapper((Context) mSpanIndexCache, smi);
                ((ArrayMap) mSpanGroupIndexCache).put(smi, wrapper);
            }
            return wrapper;
        }
        return menuItem;
    }

    public abstract ResultFlow createFlow();
}
