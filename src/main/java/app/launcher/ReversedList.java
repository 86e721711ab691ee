/*
 * Read-only view of a backing list in reverse order, built without copying. Position i maps to
 * size-1-i in the backing list.
 */
package app.launcher;

public final class ReversedList extends ReadOnlyList {
    public final transient ReadOnlyList backing;

    public ReversedList(ReadOnlyList backing) {
        this.backing = backing;
    }

    @Override
    public final boolean contains(Object element) {
        return backing.contains(element);
    }

    @Override
    public final Object get(int index) {
        ReadOnlyList listBase = this.backing;
        ObjectUtils.checkIndex(index, listBase.size());
        // e.g. with size 5, index 0 reads backing position 4 and index 4 reads position 0.
        return listBase.get(listBase.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object element) {
        ReadOnlyList listBase = this.backing;
        // The first match in reverse order is the last match in the backing list, so lastIndexOf
        // is used and the result is mapped back; lastIndexOf below mirrors this.
        int indexOf = listBase.lastIndexOf(element);
        if (indexOf >= 0) {
            return (listBase.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        ReadOnlyList listBase = this.backing;
        int indexOf = listBase.indexOf(element);
        if (indexOf >= 0) {
            return (listBase.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final ReadOnlyList subList(int fromIndex, int toIndex) {
        ReadOnlyList listBase = this.backing;
        ObjectUtils.checkPositionIndexes(fromIndex, toIndex, listBase.size());
        // The range [from, to) reversed becomes [size-to, size-from) in the backing list; e.g.
        // size 5, from 1, to 3 takes backing positions 2 and 3.
        ReadOnlyList listBase2 = listBase.subList(listBase.size() - toIndex, listBase.size() - fromIndex);
        return listBase2.unwrap();
    }

    @Override
    public final ReadOnlyList unwrap() {
        return this.backing;
    }
}
