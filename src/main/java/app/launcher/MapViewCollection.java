/*
 * Collection view over an IconCache2. In mode 0 its elements are Map.Entry pairs; in any other
 * mode it checks and removes by key alone. Queries, removals and clear act directly on the backing
 * map, so changes show through both ways, while adds always throw. Each removal path calls
 * markModified on the map before it looks anything up.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapViewCollection extends AbstractSetView {

    public final IconCache2 map;
    /**
     * Chooses the behavior: 0 for entries, any other value for keys.
     */
    public final int mode;

    public MapViewCollection(IconCache2 map, int mode) {

        super(0);

        this.map = map;
        this.mode = mode;
    }

    @Override
    public final int size() {
        // Both modes report the number of mappings, since each mapping yields one entry and one
        // key.
        switch (mode) {
            case 0:
                return map.size;

            default:
                return map.size;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                return map.isEmpty();

            default:
                return map.isEmpty();
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (mode) {
            case 0:
                IconCache2 map = this.map;
                // Calling getClass on a null map throws NullPointerException here instead of
                // later.
                map.getClass();
                for (Object o : collection) {
                    // A null element makes the whole result false.
                    if (o == null) return false;
                    // An element that is not a Map.Entry fails the cast, the exception is
                    // swallowed, and the element counts as missing.
                    try {
                        Map.Entry entry = (Map.Entry) o;
                        int index = map.indexOfKey(entry.getKey());
                        // Key and value must both match, and value equality is null-safe. For the
                        // map {a=1}, the element a=1 passes, a=2 fails, and a missing key fails.
                        if ((index >= 0) && Intrinsics.areEqual(map.values[index], entry.getValue()))
                            continue;
                    } catch (ClassCastException e) {
                        // not a matching entry
                    }
                    return false;
                }
                // Reached only when every element matched, so an empty collection gives true.
                return true;

            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (mode) {
            case 0:
                // In entry mode a non-entry argument throws ClassCastException rather than
                // UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();

            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (mode) {
            case 0:
                // Unlike containsAll, a non-entry argument returns false here without throwing.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    IconCache2 map = this.map;
                    map.getClass();
                    int index = map.indexOfKey(entry.getKey());
                    if (index >= 0) return Intrinsics.areEqual(map.values[index], entry.getValue());
                }
                return false;

            default:
                // In key mode the argument is tested as a key.
                return map.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                IconCache2 map = this.map;
                map.getClass();
                // The map and the view's mode are passed to MapIterator as 0 or 1.
                return new MapIterator(map, 0);

            default:
                IconCache2 map2 = this.map;
                map2.getClass();
                return new MapIterator(map2, 1);
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();

            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                // Clearing the view empties the backing map itself.
                map.clear();
                break;

            default:
                map.clear();
                break;
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (mode) {
            case 0:
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    IconCache2 map = this.map;
                    // The map is marked modified before the lookup, even when nothing is then
                    // removed.
                    map.markModified();
                    int index = map.indexOfKey(entry.getKey());
                    // An entry is removed only if the key is present and its value matches, so a=2
                    // leaves the mapping a=1 in place.
                    if (index >= 0 && Intrinsics.areEqual(map.values[index], entry.getValue())) {
                        map.removeAt(index);
                        return true;
                    }
                }
                return false;

            default:
                IconCache2 map2 = this.map;
                map2.markModified();
                int index2 = map2.indexOfKey(o);
                // A key that is not present returns false and changes nothing.
                if (index2 < 0) return false;
                map2.removeAt(index2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (mode) {
            case 0:
                map.markModified();
                // Marks the map before delegating to the inherited bulk removal.
                return super.removeAll(collection);

            default:
                map.markModified();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (mode) {
            case 0:
                // Marks the map before delegating to the inherited bulk retention.
                map.markModified();
                return super.retainAll(collection);

            default:
                map.markModified();
                return super.retainAll(collection);
        }
    }
}
