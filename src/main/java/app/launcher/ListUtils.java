package app.launcher;

import java.util.List;

/** List helpers of the home screen's adapter. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The adapter position of item: its index in items plus the position of the list's first item
     * (offset); -1 when items does not hold it.
     */
    public static int findIndex(List<?> items, Object item, int offset) {
        int index = items.indexOf(item);
        return index < 0 ? -1 : index + offset;
    }
}
