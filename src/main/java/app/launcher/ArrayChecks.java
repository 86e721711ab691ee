package app.launcher;

/**
 * Null checks over the first elements of an array before it is copied into an immutable
 * collection.
 */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Fails with the index of the first null among the first count elements; returns the array. */
    public static Object[] checkElementsNotNull(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
