package app.launcher;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map of collections seen through the backing map: reads and writes go to map, and removing an
 * entry takes its values off the shared counter.
 */
public class MapEntrySet extends AbstractMap {
    public final SizeCounter counter;
    public final Map map;

    public MapEntrySet(SizeCounter counter, Map map) {
        this.counter = counter;
        this.map = map;
    }

    /** The entry handed out for key and its value collection. */
    public Map.Entry wrapEntry(Map.Entry entry) {
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue());
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new CollectionIterator(MapEntrySet.this);
            }

            @Override
            public int size() {
                return MapEntrySet.this.map.size();
            }
        };
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return this.map.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return this.map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        Object removed = this.map.remove(key);
        if (removed instanceof Collection) {
            Collection values = (Collection) removed;
            this.counter.totalSize -= values.size();
        }
        return removed;
    }
}
