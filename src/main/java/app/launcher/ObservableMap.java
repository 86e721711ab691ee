package app.launcher;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * The values stored under one key of a map of collections. values is the live collection; refresh
 * picks it up again when the key was re-added, and afterRemove lets the owner drop an emptied key.
 */
public class ObservableMap extends AbstractCollection {
    public final SizeCounter counter;
    public Collection values;
    public final java.util.Map owner;
    public final Object key;

    public ObservableMap(SizeCounter counter, Collection values, java.util.Map owner, Object key) {
        this.counter = counter;
        this.values = values;
        this.owner = owner;
        this.key = key;
    }

    /** Called before each use so the view follows the collection currently stored for its key. */
    public void refresh() {
        if (this.values.isEmpty()) {
            Object current = this.owner.get(this.key);
            if (current instanceof Collection) {
                this.values = (Collection) current;
            }
        }
    }

    /** Called after a value was removed through this view; an emptied key leaves the owner. */
    public void afterRemove() {
        if (this.values.isEmpty()) {
            this.owner.remove(this.key);
        }
    }

    @Override
    public Iterator iterator() {
        refresh();
        return new CollectionIterator(this);
    }

    @Override
    public int size() {
        refresh();
        return this.values.size();
    }

    @Override
    public boolean add(Object value) {
        refresh();
        boolean wasEmpty = this.values.isEmpty();
        boolean added = this.values.add(value);
        if (added) {
            this.counter.totalSize++;
            if (wasEmpty) {
                this.owner.put(this.key, this.values);
            }
        }
        return added;
    }
}
