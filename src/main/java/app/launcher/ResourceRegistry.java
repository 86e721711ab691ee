/*
 * Registry of resources: a volatile closed flag, a pool, an insertion-ordered map of entries and
 * an insertion-ordered set of closeables, plus a static helper that closes one resource.
 */
package app.launcher;

import common.DialogUtils;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public volatile boolean closed;
    public final ProtocolListUtils pool = new ProtocolListUtils(27);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();

    // Closes the resource if present; any failure is rethrown as a RuntimeException.
    public static void closeQuietly(AutoCloseable resource) {
        // A null resource is a no-op, so callers need not check for it.
        if (resource == null) return;
        try {
            DialogUtils.closeQuietly(resource);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
