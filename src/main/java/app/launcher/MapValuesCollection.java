/*
 * Live view of an IconCache2's values: queries, clear and removals act directly on the backing
 * map, so changes show both ways. Adding is rejected because a value cannot enter the map without
 * a key.
 */
package app.launcher;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MapValuesCollection extends AbstractCollection implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
    public final IconCache2 map;

    public MapValuesCollection(IconCache2 iconCache2) {
        this.map = iconCache2;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        IconCache2 iconCache2 = map;
        // Iteration is delegated to MapValueIterator over the same map, so it walks the live
        // slots.
        return new MapValueIterator(iconCache2, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        // ensureMutable runs before any slot is scanned.
        map.ensureMutable();
        // Scans slots from capacity - 1 down to 0 and removes only the first match found from the
        // top; capacity 8 checks slots 7 through 0. Only slots whose hash entry is non-negative
        // are compared.
        int index = this.map.capacity - 1;
        if (index >= 0) {
            int i;
            IconCache2 iconCache2;
            do {
                iconCache2 = this.map;
                i = index - 1;
                if (iconCache2.hashes[index] >= 0) {
                    // Compares against values[index]: a value is removed with its key.
                    if (Intrinsics.areEqual(iconCache2.values[index], obj)) {
                        iconCache2.removeAt(index);
                        return true;
                    }
                }
                index = i;
            } while (i >= 0);
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        map.ensureMutable();
        // AbstractCollection's removeAll and retainAll work through this view's iterator, after
        // the same ensureMutable call as remove.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        map.ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        // Reads the map's size field directly rather than counting slots.
        return map.size;
    }
}
