/*
 * Keeps no copy: each read shifts its index by fromIndex into the parent, and the size is fixed
 * when the view is made.
 */
package app.launcher;

/**
 * A read-only view of the elements of a list from fromIndex (inclusive) to toIndex (exclusive).
 */
public final class ReadOnlySubList extends ReadOnlyList {
    public final ReadOnlyList parent;
    public final int fromIndex;
    public final int size;

    public ReadOnlySubList(ReadOnlyList parent, int fromIndex, int toIndex) {
        ObjectUtils.checkPositionIndexes(fromIndex, toIndex, parent.size());
        this.parent = parent;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object get(int index) {
        ObjectUtils.checkIndex(index, this.size);
        // Index 1 of a view starting at 2 reads parent index 3.
        return this.parent.get(this.fromIndex + index);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
