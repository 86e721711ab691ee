/*
 * Base for random-access lists that cannot be changed: it relies on size and get and builds
 * searching, iteration, equality, hashing, array copying and sub-lists on them. Every positional
 * mutator throws UnsupportedOperationException. Equality and hashing follow the List contract, so
 * an instance equals any List holding equal elements in the same order.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List, RandomAccess {

  /**
   * Shared iterator over the empty array list, starting at position 0.
   */
  public static final ReadOnlyListIterator EMPTY_ITERATOR =
      new ReadOnlyListIterator(ArrayReadOnlyList.EMPTY, 0);

  @Override
  public int copyIntoArray(Object[] objArr) {
    int size = size();
    for (int i = 0; i < size; i++) {
      objArr[i] = get(i);
    }
    return size;
  }

  @Override
  public boolean contains(Object obj) {
    // Delegates to indexOf, so the search is linear in size.
    if (indexOf(obj) >= 0) {
      return true;
    }
    return false;
  }

  @Override
  public void replaceAll(UnaryOperator unaryOperator) {
    List.super.replaceAll(unaryOperator);
  }

  @Override
  public void sort(Comparator comparator) {
    List.super.sort(comparator);
  }

  /** The same elements in reverse order; lists of fewer than two elements are their own reverse. */
  public ReadOnlyList unwrap() {
    return size() <= 1 ? this : new ReversedList(this);
  }
    public ReadOnlyList() {
    }

    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Only other Lists can be equal; a Set with the same elements yields false.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof List)) {
            return false;
        } else {
            Collection c = (Collection)other;
            // Unequal sizes answer false before any element is compared.
            if (this.size() != c.size()) {
                return false;
            } else {
                Iterator otherIterator = c.iterator();
                Iterator thisIterator = this.iterator();

                Object thisElement;
                Object otherElement;
                // Walks both lists in step; sizes match, so the other iterator cannot run out
                // first. The first unequal pair ends the loop with false, and reaching the end of
                // this list means every pair matched.
                do {
                    if (!thisIterator.hasNext()) {
                        return true;
                    }

                    thisElement = thisIterator.next();
                    otherElement = otherIterator.next();
                } while(Intrinsics.areEqual(thisElement, otherElement));

                return false;
            }
        }
    }

    public final int hashCode() {
        int accumulator = 1;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Same formula as List.hashCode: for elements a, b the result is (31 + hash a) * 31 +
            // hash b, with null counted as 0; an empty list hashes to 1.
            accumulator = accumulator * 31 + (element != null ? element.hashCode() : 0);
        }

        return accumulator;
    }

    public int indexOf(Object o) {
        Iterator iterator = this.iterator();

        for(int index = 0; iterator.hasNext(); ++index) {
            Object element = iterator.next();
            // Matches null elements too, through Intrinsics.areEqual.
            if (Intrinsics.areEqual(element, o)) {
                return index;
            }
        }

        return -1;
    }

    public Iterator iterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    public int lastIndexOf(Object o) {
        // Starts past the last element and walks back, so the highest matching index is found
        // first.
        ListIterator iterator = this.listIterator(this.size());

        while(iterator.hasPrevious()) {
            Object element = iterator.previous();
            if (Intrinsics.areEqual(element, o)) {
                // After previous() returns the element at i, nextIndex() is i; for a match at
                // index 2 of three elements it returns 2.
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    public ReadOnlyList subList(int fromIndex, int toIndex) {
        // Builds the sub-list over this list with the half-open range fromIndex to toIndex.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    // The argument is ignored.
    public ReadOnlyList(int i) {
    }
}
