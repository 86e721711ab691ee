package app.launcher;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

/**
 * Immutable random-access list. Every mutator throws UnsupportedOperationException, and all reads
 * go through size() and get(i).
 */
public abstract class ReadOnlyList extends ReadOnlyCollection implements List, RandomAccess, j$.util.List {

  /**
   * One shared iterator serves every empty list, so empty lists allocate nothing here.
   */
  public static final ReadOnlyListIterator EMPTY_ITERATOR =
      new ReadOnlyListIterator(ArrayReadOnlyList.EMPTY, 0);

  /**
   * The array must have at least size() slots. Returns the number of elements written.
   */
  @Override
  public int copyIntoArray(Object[] objArr) {
    int size = size();
    for (int i = 0; i < size; i++) {
      objArr[i] = get(i);
    }
    return size;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final ReadOnlyListIterator listIterator(int i) {
    int size = size();
    // A position equal to size is allowed; it places the iterator after the last element.
    if (i < 0 || i > size) {
      throw new IndexOutOfBoundsException(ObjectUtils.positionIndexMessage("index", i, size));
    }
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }
    return new ReadOnlyListIterator(this, i);
  }

  @Override
  public ReadOnlyList subList(int i, int i2) {
    ObjectUtils.checkPositionIndexes(i, i2, size());
    int i3 = i2 - i;
    // The full range returns this list itself. An empty range returns the shared empty list
    // instead of a view.
    if (i3 == size()) {
      return this;
    }
    if (i3 != 0) {
      return new ReadOnlySubList(this, i, i3);
    }
    return ArrayReadOnlyList.EMPTY;
  }

  @Override
  public final boolean addAll(int i, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(int i, Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object obj) {
    if (indexOf(obj) >= 0) {
      return true;
    }
    return false;
  }

  @Override
  public void replaceAll(UnaryOperator unaryOperator) {
    List$_CC.$default$replaceAll(this, unaryOperator);
  }

  @Override
  public final Object remove(int i) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int indexOf(Object obj) {
    // Null is never reported as present, so contains(null) is always false.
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

  @Override
  public final int lastIndexOf(Object obj) {
    if (obj == null) {
      return -1;
    }
    for (int size = size() - 1; size >= 0; size--) {
      if (obj.equals(get(size))) {
        return size;
      }
    }
    return -1;
  }

  @Override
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
    // Index access only when the other list is RandomAccess. Otherwise both lists are walked with
    // iterators, avoiding slow get calls.
    if (obj instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        Object obj2 = get(i);
        Object obj3 = list.get(i);
        if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
          return false;
        }
      }
      return true;
    }
    ReadOnlyListIterator listIterator = listIterator(0);
    Iterator it = list.iterator();
    do {
      if (listIterator.hasNext()) {
        if (!it.hasNext()) {
          return false;
        }
        Object next = listIterator.next();
        Object next2 = it.next();
        if (next != next2 && (next == null || !next.equals(next2))) {
          return false;
        }
      } else {
        if (it.hasNext()) {
          return false;
        }
        return true;
      }
    } while (true);
  }

  @Override
  public final int hashCode() {
    int i = 1;
    int size = size();
    for (int i2 = 0; i2 < size; i2++) {
      // Follows the List hash rule. Element hashes 2 and 3 give (31*1+2)*31+3 = 1026. A null
      // element would throw here.
      i = (i * 31) + get(i2).hashCode();
    }
    return i;
  }

  @Override
  public final Object set(int i, Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void sort(Comparator comparator) {
    List$_CC.$default$sort(this, comparator);
  }
}
