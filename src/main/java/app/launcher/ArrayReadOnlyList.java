package app.launcher;

/**
 * A read-only list over an array; EMPTY is the shared list with no elements.
 */
public final class ArrayReadOnlyList extends ReadOnlyList {
    public static final ArrayReadOnlyList EMPTY = new ArrayReadOnlyList(new Object[0]);

    public final Object[] array;

    public ArrayReadOnlyList(Object[] array) {
        this.array = array;
    }

    @Override
    public int size() {
        return this.array.length;
    }

    @Override
    public Object get(int index) {
        return this.array[index];
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        System.arraycopy(this.array, 0, objArr, 0, this.array.length);
        return this.array.length;
    }
}
