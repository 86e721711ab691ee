/*
 * LruCache subclass whose shared DEFAULT instance holds up to fifteen entries.
 */
package app.launcher;

import android.util.LruCache;

public final class BoundedBuffer extends LruCache {
    public static final BoundedBuffer DEFAULT = new BoundedBuffer(15);

    public BoundedBuffer(int i) {
        super(i);
    }
}
