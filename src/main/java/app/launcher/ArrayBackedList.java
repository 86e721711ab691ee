/*
 * Presents a read-only list over an array whose entries sit in every second slot, beginning at
 * offset. Each read is checked against length, and null slots are rejected.
 */
package app.launcher;

import java.util.Objects;

public final class ArrayBackedList extends ReadOnlyList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ArrayBackedList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        ObjectUtils.checkIndex(index, this.length);
        // every second slot, starting at offset
        Object element = this.elements[(index + index) + this.offset];
        Objects.requireNonNull(element);
        return element;
    }
}
