/*
 * Walks a ReadOnlyList in both directions as a ListIterator that rejects changes. The cursor sits
 * between elements: next reads at the cursor and moves it forward, and previous moves it back and
 * then reads. The list size is captured once in the constructor, so the bounds do not follow later
 * changes to the list.
 */
package app.launcher;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {

    public int cursor;
    public final ReadOnlyList list;
    public final int size;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(0);
        this.list = list;
        int size = list.size();
        // The start index is checked against the size; index equal to size is a position after the
        // last element.
        ObjectUtils.checkPositionIndex(index, size);
        this.size = size;
        this.cursor = index;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        int c = this.cursor;
        // For a three-item list started at index 3, hasNext is false and hasPrevious is true, and
        // previous returns item 2 and leaves the cursor at 2.
        return c > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object temp = getItem(this.cursor);
            this.cursor++;
            return temp;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int decrementAndGet = this.cursor - 1;
            this.cursor = decrementAndGet;
            return getItem(decrementAndGet);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this returns -1, which marks the position before the first element.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
