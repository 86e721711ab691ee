package app.launcher;

import java.util.Collection;
import java.util.List;

/**
 * Base of the lite protocol-buffer messages' shared helpers: adding the values of a repeated field
 * from an iterable, as the generated addAll accessors do.
 */
public abstract class CollectionHelper {
    /**
     * Adds every value to list; a null value fails with the index it was found at, and the values
     * added before it are taken off again so the list is left as it was.
     */
    public static void addAll(Iterable values, List list) {
        if (values instanceof Collection) {
            int count = ((Collection) values).size();
            if (list instanceof java.util.ArrayList) {
                ((java.util.ArrayList) list).ensureCapacity(list.size() + count);
            }
        }
        int start = list.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (list.size() - start) + " is null.";
                for (int i = list.size() - 1; i >= start; i--) {
                    list.remove(i);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
        }
    }
}
