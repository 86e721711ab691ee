/*
 * A list of objects kept in a private ArrayList. Reads go straight to that list. Every insert,
 * replace or removal first calls ensureIsMutable and then bumps modCount, so open iterators notice
 * the change. mutableCopyWithCapacity returns a fresh list holding the same elements, which is the
 * way to get a changeable list from a frozen one such as EMPTY.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * The list of a repeated message or string field inside a generated message, backed by an
 * ArrayList; EMPTY is the shared immutable empty list every field starts with.
 */
public final class EmptyObjectList<E> extends ProtobufListBase<E> implements ItemList3<E>, RandomAccess {
    /**
     * Built on a zero-capacity list and frozen in the static block below, so it is never changed
     * and can be shared by every field.
     */
    public static final EmptyObjectList EMPTY = new EmptyObjectList(new ArrayList(0));

    static {
        EMPTY.makeImmutable();
    }

    private final ArrayList<E> list;

    public EmptyObjectList() {
        this(new ArrayList<E>(10));
    }

    private EmptyObjectList(ArrayList<E> list) {
        this.list = list;
    }

    @Override
    public EmptyObjectList<E> mutableCopyWithCapacity(int capacity) {
        // The copy must fit every current element: a list of 3 asked for capacity 2 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<E>(capacity);
        copy.addAll(this.list);
        return new EmptyObjectList<E>(copy);
    }

    @Override
    public E get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        this.list.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        E previous = this.list.set(index, element);
        modCount++;
        return previous;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        E removed = this.list.remove(index);
        modCount++;
        return removed;
    }
}
