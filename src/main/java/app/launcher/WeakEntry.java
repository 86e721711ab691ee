/*
 * Holds a weak reference, a map of values and a timestamp, each stored once in a final field by
 * the constructor.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEntry {
    public final WeakReference ref;
    public final Map values;
    public final long timestamp;

    public WeakEntry(WeakReference ref, Map values, long timestamp) {
        this.ref = ref;
        this.values = values;
        this.timestamp = timestamp;
    }
}
