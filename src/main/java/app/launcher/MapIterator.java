/*
 * Iterates slots 0 through capacity-1 of an IconCache2, treating a slot with a negative hash as
 * free. The constructor and each next() move index past free slots, so hasNext only has to compare
 * index with capacity. A snapshot of modCount makes next and remove fail fast on changes made
 * outside this iterator. remove refreshes that snapshot after its own removal so iteration can
 * continue.
 */
package app.launcher;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the occupied slots of an {@link IconCache2} in order. mode 0 returns the entries (whose
 * setValue writes into the map), mode 1 the keys and mode 2 the values; remove frees the slot last
 * returned.
 */
public class MapIterator implements Iterator {
    public final IconCache2 map;
    public final int mode;
    public int index;
    /**
     * -1 means there is no element to remove, both before the first next and after each remove. So
     * two removes in a row throw IllegalStateException.
     */
    public int lastIndex = -1;
    public int expectedModCount;

    public MapIterator(IconCache2 map, int mode) {
        this.map = map;
        this.mode = mode;
        this.expectedModCount = map.modCount;
        skipFree();
    }

    private void skipFree() {
        while (this.index < this.map.capacity && this.map.hashes[this.index] < 0) {
            this.index++;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.capacity;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (this.index >= this.map.capacity) {
            throw new NoSuchElementException();
        }
        // index moves past current before skipFree runs. For example, with only slots 0 and 3
        // occupied, next returns slot 0 and leaves index at 3; with none left, index ends at
        // capacity.
        int current = this.index++;
        this.lastIndex = current;
        skipFree();
        switch (this.mode) {
            case 0:
                return new Entry(this.map, current);
            case 1:
                return this.map.keys[current];
            // Any mode other than 0 or 1 returns values.
            default:
                return this.map.values[current];
        }
    }

    @Override
    public final void remove() {
        if (this.lastIndex < 0) {
            throw new IllegalStateException();
        }
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.map.removeAt(this.lastIndex);
        this.lastIndex = -1;
        // Resynchronises so that this iterator's own removeAt does not trip the concurrent
        // modification check on the next call.
        this.expectedModCount = this.map.modCount;
    }

    /** An entry of the map that reads and writes its slot. */
    static final class Entry implements Map.Entry {
        private final IconCache2 map;
        private final int slot;

        Entry(IconCache2 map, int slot) {
            this.map = map;
            this.slot = slot;
        }

        @Override
        public Object getKey() {
            return this.map.keys[this.slot];
        }

        @Override
        public Object getValue() {
            return this.map.values[this.slot];
        }

        @Override
        public Object setValue(Object value) {
            // Writes go through ensureMutable first. The entry reads its slot live, so it reflects
            // later writes to that slot.
            this.map.ensureMutable();
            Object old = this.map.values[this.slot];
            this.map.values[this.slot] = value;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Map.Entry
                    && new AbstractMap.SimpleImmutableEntry(getKey(), getValue()).equals(other);
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
