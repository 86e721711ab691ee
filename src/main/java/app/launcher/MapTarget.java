package app.launcher;

import java.util.HashMap;

/**
 * A value that is read from and written to a map of named fields.
 */
public interface MapTarget {
    /** Puts this value's fields into the map. */
    void loadInto(HashMap map);

    /** Takes this value's fields from the map. */
    void storeInto(HashMap map);
}
