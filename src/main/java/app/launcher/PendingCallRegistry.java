package app.launcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls sent and not yet answered, guarded by lock.
 */
public final class PendingCallRegistry {
    public final Object lock = new Object();
    public final Map map = new HashMap();
}
