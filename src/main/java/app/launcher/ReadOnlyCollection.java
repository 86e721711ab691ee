/*
 * Subclasses supply iterator and size; every other query here is built on those two, so size must
 * equal the number of elements iteration yields or the array copies break.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base of the read-only collections: every mutator throws, and membership, emptiness and array
 * copies go through iteration.
 */
public abstract class ReadOnlyCollection implements Collection {
    public ReadOnlyCollection() {
    }

    /** True when this collection is a view on a larger backing structure. */
    public boolean isPartialView() {
        return false;
    }

    /** Copies the elements into the array from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] array) {
        // The array must have at least as many slots as iteration yields; extra slots are left
        // untouched.
        int index = 0;
        for (Object element : this) {
            array[index++] = element;
        }
        return index;
    }

    @Override
    public boolean contains(Object o) {
        for (Object element : this) {
            // Null-aware test: a null argument matches a null element, otherwise equals is called
            // on the element, not on the argument.
            if (element == null ? o == null : element.equals(o)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection c) {
        // An empty argument gives true; each element rescans this collection, so the cost is the
        // product of both sizes.
        for (Object element : c) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Object[] toArray() {
        Object[] array = new Object[size()];
        copyIntoArray(array);
        return array;
    }

    @Override
    public Object[] toArray(Object[] a) {
        int size = size();
        // Reuses the caller's array when it fits, otherwise allocates one of the same runtime
        // component type, so a String array argument still yields a String array.
        Object[] array = a.length >= size ? a : (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size);
        copyIntoArray(array);
        // With size 3 and a length-5 array, slot 3 becomes null to mark the end and slot 4 keeps
        // its old value.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Final, so no subclass can make these collections mutable.
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // Printing a placeholder for the collection itself avoids endless recursion when it
            // contains itself.
            sb.append(element == this ? "(this Collection)" : String.valueOf(element));
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append(']').toString();
    }
}
