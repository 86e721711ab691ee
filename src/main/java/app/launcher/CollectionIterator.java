/*
 * Iterates one of three views chosen by kind: the entries of a MapEntrySet's map, the keys of an
 * ObservableMapView's entries, or the values collection of an ObservableMap. In the first two
 * views each key maps to a collection, and removing through the iterator subtracts that
 * collection's size from the owner's SizeCounter and then clears it. The values view instead
 * decrements the total by one and calls afterRemove. Before every hasNext and next, the values
 * view checks that the owner's values collection is still the one captured at construction.
 */
package app.launcher;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    /**
     * 0 for the MapEntrySet view, 1 for the ObservableMapView key view, 2 for the ObservableMap
     * values view; every method switches on it.
     */
    public final int kind;
    public final Object owner;
    public final Iterator delegate;

    public CollectionIterator(final ObservableMapView observable, final Iterator delegate) {
        this.kind = 1;
        this.delegate = delegate;
        this.owner = observable;
    }

    public CollectionIterator(MapEntrySet entrySet) {
        this.kind = 0;
        this.owner = entrySet;
        this.delegate = entrySet.map.entrySet().iterator();
    }

    /**
     * Kinds 0 and 1 hold the value collection or entry from the last next and reset it to null
     * after remove; kind 2 holds the values collection seen at construction.
     */
    public Object lastReturned;

    public CollectionIterator(final ObservableMap observable, final ListIterator delegate) {
        this.kind = 2;
        this.owner = observable;
        this.lastReturned = observable.values;
        this.delegate = delegate;
    }

    public CollectionIterator(final ObservableMap observable) {
        this.kind = 2;
        this.owner = observable;
        final Collection collection = observable.values;
        this.lastReturned = collection;
        // A List gets a ListIterator; any other collection gets a plain iterator.
        this.delegate = (collection instanceof List) ? ((List)collection).listIterator() : collection.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                return this.delegate.hasNext();
            }
            case 1: {
                return this.delegate.hasNext();
            }
            default: {
                this.checkForComodification();
                return this.delegate.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                final Map.Entry entry = (Map.Entry)this.delegate.next();
                this.lastReturned = (Collection)entry.getValue();
                return ((MapEntrySet)this.owner).wrapEntry(entry);
            }
            case 1: {
                final Map.Entry lastReturned = (Map.Entry)this.delegate.next();
                this.lastReturned = lastReturned;
                return lastReturned.getKey();
            }
            default: {
                this.checkForComodification();
                return this.delegate.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                // Fails if next hasn't run since construction or since the last remove, so one
                // element can't be removed twice.
                Checks.checkState("no calls to next() since the last call to remove()", (Collection)this.lastReturned != null);
                this.delegate.remove();
                final SizeCounter counter = ((MapEntrySet)this.owner).counter;
                // Example: if the removed collection holds 3 items and totalSize is 10, totalSize
                // becomes 7 and the collection is emptied.
                counter.totalSize -= ((Collection)this.lastReturned).size();
                ((Collection)this.lastReturned).clear();
                this.lastReturned = null;
                return;
            }
            case 1: {
                Checks.checkState("no calls to next() since the last call to remove()", (Map.Entry)this.lastReturned != null);
                // The entry's collection is read before the delegate removes the entry.
                final Collection collection = (Collection)((Map.Entry)this.lastReturned).getValue();
                this.delegate.remove();
                final SizeCounter counter = ((ObservableMapView)this.owner).counter;
                counter.totalSize -= collection.size();
                collection.clear();
                this.lastReturned = null;
                return;
            }
            default: {
                this.delegate.remove();
                final ObservableMap observableMap = (ObservableMap)this.owner;
                --observableMap.counter.totalSize;
                observableMap.afterRemove();
                return;
            }
        }
    }

    public void checkForComodification() {
        final ObservableMap observableMap = (ObservableMap)this.owner;
        observableMap.refresh();
        // Compares by identity, so a replaced values collection throws even if its contents are
        // equal.
        if (observableMap.values != this.lastReturned) {
            throw new ConcurrentModificationException();
        }
    }
}
