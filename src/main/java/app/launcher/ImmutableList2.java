/*
 * An immutable, random-access list base class: subclasses supply size() and get(int), and every
 * other read operation here (search, equality, hashing, iteration, copying) is built on those two
 * calls. All mutating List methods throw UnsupportedOperationException. copyOf snapshots an
 * ArrayList into an array, rejects null elements, and hands it to create, which shares the single
 * EMPTY instance for zero length. Iterators come from listIterator(int), which validates the start
 * position and reuses one shared iterator for empty lists.
 */
package app.launcher;

import common.DialogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList2 extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, since an iterator over no elements holds no per-list position
     * worth keeping.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Only the first i slots of objArr are used; i == 0 returns the shared EMPTY instance instead
     * of allocating.
     */
    public static RegularImmutableList create(int i, Object[] objArr) {
        return i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(i, objArr);
    }

    /**
     * The array from toArray is scanned before being wrapped, so a null anywhere fails the whole
     * copy and names its index. For example, [a, null, b] throws with message "at index 1".
     * Rejecting nulls lets hashCode call hashCode on every element without a check.
     */
    public static ImmutableList2 copyOf(ArrayList arrayList) {
        Object[] array = arrayList.toArray();
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(DialogUtils.appendInt("at index ", i));
            }
        }
        return create(length, array);
    }

    public ImmutableList2 trimmed() {
        // Lists of size 0 or 1 are returned as they are; larger ones are wrapped in a new
        // ReverseImmutableList over this list.
        return size() <= 1 ? this : new ReverseImmutableList(this);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Element-wise equality with any List, as the List contract requires, so equal contents
     * compare equal across list types. Sizes are compared first; indexed get is used only when the
     * other list is RandomAccess, otherwise both lists are walked with iterators to avoid slow
     * positional access.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object obj2 = get(i);
                Object obj3 = list.get(i);
                if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator immutableListIterator = listIterator(0);
        Iterator it = list.iterator();
        while (immutableListIterator.hasNext()) {
            if (!it.hasNext()) {
                return false;
            }
            Object next = immutableListIterator.next();
            Object next2 = it.next();
            if (next != next2 && (next == null || !next.equals(next2))) {
                return false;
            }
        }
        // Sizes already matched, so this only catches the other list yielding more elements than
        // it reported.
        return !it.hasNext();
    }

    /**
     * Same formula as List.hashCode (start at 1, multiply by 31, add each element's hash), keeping
     * it consistent with equals against other lists; e.g. a single element with hash 5 gives 31 +
     * 5 = 36.
     */
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    public int indexOf(Object obj) {
        // Null is never found, which matches copyOf refusing null elements.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is returned first.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // The position is checked before the emptiness test, so on an empty list only index 0 gets
        // through to the shared empty iterator.
        ObjectUtils.checkPositionIndex(i, size());
        if (isEmpty()) {
            return emptyIterator;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    public void replaceAll(UnaryOperator unaryOperator) {
        List.super.replaceAll(unaryOperator);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    public void sort(Comparator comparator) {
        List.super.sort(comparator);
    }

    @Override // java.util.List
    public ImmutableList2 subList(int i, int i2) {
        // Bounds are checked against the current size first. A full-length range returns this list
        // and a zero-length range returns EMPTY; otherwise a view of length i2 - i is made, e.g.
        // subList(1, 4) on five elements gives ImmutableSubList(this, 1, 3).
        ObjectUtils.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        return i3 == size() ? this : i3 == 0 ? RegularImmutableList.EMPTY : new ImmutableSubList(this, i, i3);
    }

    @Override
    public final ImmutableList2 asImmutableList() {
        return this;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }
}
