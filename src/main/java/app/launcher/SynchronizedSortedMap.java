/*
 * Sorted-map wrapper that passes one SizeCounter to its superclass and keeps it as the mutex.
 * Every head, sub and tail map and the key set is wrapped with that same object, so views share
 * one mutex with their parent. Key queries and the comparator come from the wrapped SortedMap,
 * reached through getDelegate.
 */
package app.launcher;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizedSortedMap extends MapEntrySet implements SortedMap {
    /**
     * Null until keySet is first called.
     */
    public SortedSet keySetCache;
    public final SizeCounter mutex;

    public SynchronizedSortedMap(SizeCounter sizeCounter, SortedMap sortedMap) {
        super(sizeCounter, sortedMap);
        this.mutex = sizeCounter;
    }

    public SortedSet createKeySet() {
        // The key set gets this map's mutex, so it shares it with the map.
        return new SortedKeySet(this.mutex, getDelegate());
    }

    @Override
    public final Comparator comparator() {
        return getDelegate().comparator();
    }

    @Override
    public final Object firstKey() {
        return getDelegate().firstKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        // Each call returns a new wrapper over the delegate's view, which follows the delegate's
        // view rules for later changes.
        SortedMap sortedMap = getDelegate().headMap(obj);
        return new SynchronizedSortedMap(this.mutex, sortedMap);
    }

    public SortedMap getDelegate() {
        // The cast holds because the constructor only accepts a SortedMap.
        return (SortedMap) map;
    }

    @Override
    public Set keySet() {
        return getKeySet();
    }

    @Override
    public final Object lastKey() {
        return getDelegate().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        SortedMap sortedMap = getDelegate().subMap(obj, obj2);
        return new SynchronizedSortedMap(this.mutex, sortedMap);
    }

    @Override
    public SortedMap tailMap(Object obj) {
        SortedMap sortedMap = getDelegate().tailMap(obj);
        return new SynchronizedSortedMap(this.mutex, sortedMap);
    }

    // Creates the key set on first use and caches it.
    public SortedSet getKeySet() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            sortedSet = createKeySet();
            this.keySetCache = sortedSet;
        }
        return sortedSet;
    }
}
