/*
 * Holds one static WeakHashMap shared process-wide; entries go once keys are unreachable
 * elsewhere.
 */
package app.launcher;

import java.util.WeakHashMap;

public final class SharedCache {
    public static final SharedCache INSTANCE = new SharedCache();
    public static final WeakHashMap cache = new WeakHashMap();
}
