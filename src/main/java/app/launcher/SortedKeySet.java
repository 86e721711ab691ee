package app.launcher;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * The keys of a sorted map as a sorted set view: reads and removals go to the map, and range
 * views are key sets of the map's range views, sharing the same mutex object.
 */
public final class SortedKeySet extends AbstractSet implements SortedSet {
    public final SizeCounter mutex;
    public final SortedMap map;

    public SortedKeySet(SizeCounter mutex, SortedMap map) {
        this.mutex = mutex;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean remove(Object o) {
        return this.map.keySet().remove(o);
    }

    @Override
    public final Comparator comparator() {
        return this.map.comparator();
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySet(this.mutex, this.map.subMap(fromElement, toElement));
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new SortedKeySet(this.mutex, this.map.headMap(toElement));
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new SortedKeySet(this.mutex, this.map.tailMap(fromElement));
    }

    @Override
    public final Object first() {
        return this.map.firstKey();
    }

    @Override
    public final Object last() {
        return this.map.lastKey();
    }
}
