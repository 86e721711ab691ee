package app.launcher;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * A map that keeps its entries in insertion order in parallel arrays. Slot i holds keys[i] and
 * values[i] while hashes[i] is not negative; removing an entry frees its slot. capacity counts the
 * slots handed out so far, size the entries in the map. The views (entries, keys, values) write
 * through to the map.
 */
public final class IconCache2 extends AbstractMap implements Map {
    public Object[] keys;
    public Object[] values;
    public int[] hashes;
    public int capacity;
    public int size;
    public int modCount;
    public boolean readOnly;

    public IconCache2() {
        this(8);
    }

    public IconCache2(int initialCapacity) {
        int slots = Math.max(initialCapacity, 1);
        this.keys = new Object[slots];
        this.values = new Object[slots];
        this.hashes = new int[slots];
    }

    /** Fails when the map was frozen read-only. */
    public final void ensureMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Checks mutability and records a structural change for running iterators. */
    public final void markModified() {
        ensureMutable();
        this.modCount++;
    }

    public final int indexOfKey(Object key) {
        int hash = hashOf(key);
        for (int i = 0; i < this.capacity; i++) {
            if (this.hashes[i] == hash && Intrinsics.areEqual(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < this.capacity; i++) {
            if (this.hashes[i] >= 0 && Intrinsics.areEqual(this.values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Frees slot index; the slot must hold an entry. */
    public final void removeAt(int index) {
        ensureMutable();
        this.keys[index] = null;
        this.values[index] = null;
        this.hashes[index] = -1;
        this.size--;
        this.modCount++;
    }

    private static int hashOf(Object key) {
        // Non-negative, so a negative mark always means a free slot.
        return key == null ? 0 : key.hashCode() & Integer.MAX_VALUE;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public final Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.values[index] : null;
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.capacity == this.keys.length) {
            compactOrGrow();
        }
        int slot = this.capacity++;
        this.keys[slot] = key;
        this.values[slot] = value;
        this.hashes[slot] = hashOf(key);
        this.size++;
        this.modCount++;
        return null;
    }

    private void compactOrGrow() {
        if (this.size < this.capacity) {
            // Moves the entries down over the freed slots, keeping their order.
            int to = 0;
            for (int from = 0; from < this.capacity; from++) {
                if (this.hashes[from] >= 0) {
                    this.keys[to] = this.keys[from];
                    this.values[to] = this.values[from];
                    this.hashes[to] = this.hashes[from];
                    to++;
                }
            }
            Arrays.fill(this.keys, to, this.capacity, null);
            Arrays.fill(this.values, to, this.capacity, null);
            this.capacity = to;
            this.modCount++;
        }
        if (this.capacity == this.keys.length) {
            int grown = this.keys.length * 2;
            this.keys = Arrays.copyOf(this.keys, grown);
            this.values = Arrays.copyOf(this.values, grown);
            this.hashes = Arrays.copyOf(this.hashes, grown);
        }
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        Object old = this.values[index];
        removeAt(index);
        return old;
    }

    @Override
    public final void clear() {
        ensureMutable();
        Arrays.fill(this.keys, 0, this.capacity, null);
        Arrays.fill(this.values, 0, this.capacity, null);
        this.capacity = 0;
        this.size = 0;
        this.modCount++;
    }

    @Override
    public final Set entrySet() {
        return new MapViewCollection(this, 0);
    }

    @Override
    public final Set keySet() {
        return new MapViewCollection(this, 1);
    }

    @Override
    public final Collection values() {
        return new MapValuesCollection(this);
    }
}
