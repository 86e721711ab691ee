/*
 * Implements an immutable hash set that keeps its elements in one array, in iteration order, and
 * an open-addressing hash table for lookups. The set's hash code is computed in advance and
 * supplied to the constructor. contains smears the query's hash, masks it into the table, and
 * probes linearly until it finds an equal element or an empty slot. The copy, size and list-view
 * methods use only the elements array and size.
 */
package app.launcher;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final RegularImmutableSet EMPTY_SET;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] hashTable;
    public final transient int mask;
    public final transient int size;

    /**
     * Parameters in order are the set's hash code, the mask, the element count, the elements array
     * and the hash table. Probing stays in bounds only if mask is below the table length, and it
     * terminates only if the table keeps at least one null slot.
     */
    public RegularImmutableSet(int hashCode, int i, int size, Object[] objArr, Object[] objArr2) {
        this.elements = objArr;
        this.hashCode = hashCode;
        this.hashTable = objArr2;
        this.mask = i;
        this.size = size;
    }

    static {
        // With an empty table, contains returns false through the length check and never uses the
        // zero mask.
        EMPTY_SET = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] objArr = this.hashTable;
        // A null query, or a set with an empty table, gives false without hashing.
        if (!(obj == null || objArr.length <= 0)) {
            int smear = KeyframeApplier.smear(obj.hashCode());
            // Linear probing through the hash table until a match or an empty slot
            while (true) {
                // Masking after each increment wraps the probe around; with mask 7, index 7 + 1 =
                // 8 becomes 8 & 7 = 0.
                smear &= this.mask;
                Object obj2 = objArr[smear];
                if (obj2 != null) {
                    if (obj2.equals(obj)) {
                        break;
                    }
                    smear++;
                } else {
                    // An empty slot ends the probe run, so the element cannot appear further
                    // along.
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final ImmutableList2 asImmutableList() {
        return ImmutableList2.create(this.size, this.elements);
    }

    /**
     * Copies the first size elements into the start of the target and returns that count; the
     * target must hold at least size slots.
     */
    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Object[] getElementsArray() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        // Elements always start at index 0 of the backing array, so the offset is 0.
        return 0;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Iterator iterator() {
        // Iteration follows the elements array order, not the hash table order.
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
