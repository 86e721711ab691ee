/*
 * Keeps ints unboxed in an array whose first size slots hold the elements; the List<Integer>
 * methods box and unbox around getInt and add. Inserts grow the array by half plus one when it is
 * full, and every mutator checks mutability before touching it.
 */
package app.launcher;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * An IntList over a growing int array.
 */
public final class IntArrayList extends ProtobufListBase<Integer> implements IntList, RandomAccess {
    /** The shared empty list; it is immutable. */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    public int[] array;
    /**
     * Count of used slots; array.length is the capacity, and slots from size on hold nothing
     * meaningful.
     */
    public int size;

    public IntArrayList() {
        this(new int[10], 0);
    }

    private IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public IntArrayList mutableCopyWithCapacity(int capacity) {
        // A smaller capacity would cut off elements; Arrays.copyOf pads any extra slots with
        // zeros.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int getInt(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Integer set(int index, Integer element) {
        ensureIsMutable();
        checkIndex(index);
        int previous = array[index];
        array[index] = element;
        return previous;
    }

    @Override
    public void add(int index, Integer element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            // From 10 slots this gives 16, then 25; the +1 lets an empty array grow to 1.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        // Shifts the tail right one slot; for an append, index equals size and nothing moves.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public void addInt(int value) {
        add(size, value);
    }

    @Override
    public Integer remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        int value = array[index];
        // Closes the gap; the old last slot keeps a stale copy past size.
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return value;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
