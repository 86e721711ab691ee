/*
 * Groups an observer with parallel arrays of ids and names, and keeps a set built from the names.
 */
package app.launcher;

import androidx.room.InvalidationTracker;
import java.util.Collections;
import java.util.Set;

public final class StringSetHolder {
    public final InvalidationTracker.Observer descriptor;
    public final int[] ids;
    public final String[] names;
    public final Set nameSet;

    public StringSetHolder(InvalidationTracker.Observer descriptor, int[] ids, String[] strArr) {
        this.descriptor = descriptor;
        this.ids = ids;
        this.names = strArr;
        // The two arrays must be the same length, so each id pairs with the name at the same
        // index.
        if (ids.length != strArr.length) {
            throw new IllegalStateException("Check failed.");
        }
        Set set;
        // Only the first name goes into the set. For example, names {"a","b"} give {"a"}, and no
        // names give the empty set.
        if (strArr.length == 0) {
            set = java.util.Collections.EMPTY_SET;
        } else {
            set = Collections.singleton(strArr[0]);
        }
        this.nameSet = set;
    }
}
