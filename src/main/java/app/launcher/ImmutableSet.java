/*
 * Builds immutable sets from an element array and provides shared set behavior. Zero or one
 * element gives the empty or a singleton instance; larger inputs are hashed into a power-of-two
 * open-addressed table, with duplicates removed in place, and a much sparser result is rebuilt
 * smaller. A list view is built lazily and cached, and equality falls back to size and containment
 * checks.
 */
package app.launcher;

import java.util.Objects;

import java.util.Arrays;
import java.util.Set;

public abstract class ImmutableSet extends BaseImmutableCollection implements Set {
    public static final int EMPTY_HASH_SEED = 0;
    public transient ImmutableItemList asListCache;

    /**
     * Picks the smallest power of two at least double the highest one bit of max-1 whose 70% is at
     * least max, with max never below 2. For size 5: highestOneBit(4)=4, doubled to 8, and
     * 8*0.7=5.6 is not below 5, so 8. Large inputs are capped at 1073741824, and inputs at or
     * above it throw.
     */
    public static int chooseTableSize(int size) {
        int max = Math.max(size, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            do {
                highestOneBit += highestOneBit;
            } while (((double) highestOneBit) * 0.7d < ((double) max));
            return highestOneBit;
        }
        if (max >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    /**
     * Only the first size entries of elements are read, and the array is rewritten so unique
     * elements sit at the front and the rest are nulled. Null elements throw with their index.
     */
    public static ImmutableSet construct(int size, Object... elements) {
        if (size == 0) {
            return HashedImmutableSet.EMPTY;
        }
        if (size == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet(element);
        }
        int tableSize = chooseTableSize(size);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashSum = 0;
        int uniqueCount = 0;
        for (int index = 0; index < size; index++) {
            Object element = elements[index];
            if (element == null) {
                throw new NullPointerException(ComposeSharedFlow.appendInt("at index ", index));
            }
            int hashCode = element.hashCode();
            // Spreads the hash bits before probing the open-addressed table.
            int hash = (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
            while (true) {
                int slot = hash & mask;
                Object existing = table[slot];
                if (existing == null) {
                    // Packs the unique elements at the front in input order; hashSum collects
                    // their raw hash codes.
                    elements[uniqueCount] = element;
                    table[slot] = element;
                    hashSum += hashCode;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                // Linear probing: the mask wraps the incremented hash back into the table.
                hash++;
            }
        }
        Arrays.fill(elements, uniqueCount, size, null);
        // Input that collapses to one distinct value still yields a singleton.
        if (uniqueCount == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet(element);
        }
        // Rebuilds from the compacted prefix when duplicates left the table oversized. For
        // example, size 8 gives a table of 16, but 2 unique elements need only 4, which is below
        // 8.
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return construct(uniqueCount, elements);
        }
        Object[] shrinkageEligibleArray = (uniqueCount <= 0) ? Arrays.copyOf(elements, uniqueCount) : elements;
        return new HashedImmutableSet(hashSum, mask, uniqueCount, shrinkageEligibleArray, table);
    }

    /**
     * The cache is transient, so after deserialization it is null and the list is rebuilt on first
     * call.
     */
    public ImmutableItemList getAsList() {
        ImmutableItemList list = this.asListCache;
        if (list != null) {
            return list;
        }
        ImmutableItemList createAsList = createAsList();
        this.asListCache = createAsList;
        return createAsList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two hashed sets whose hash codes differ are rejected without a scan; every other pairing
        // goes on to the size and containment test.
        if (!(obj instanceof ImmutableSet) || !(this instanceof HashedImmutableSet) || !(obj instanceof HashedImmutableSet) || ((HashedImmutableSet) this).cachedHashCode == obj.hashCode()) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // containsAll can throw for sets that reject nulls or some element types; such
                // cases count as unequal.
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
        }
        return false;
    }

    public ImmutableItemList createAsList() {
        // Copies the elements in iteration order, and the list is built over that copy's length.
        Object[] array = toArray(BaseImmutableCollection.EMPTY_ARRAY);
        ItemListIterator marker = ImmutableItemList.EMPTY_ITERATOR;
        return ImmutableItemList.fromArray(array.length, array);
    }

    @Override
    public int hashCode() {
        return SetHashing.hashCodeOf(this);
    }
}
