package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A store of entries (see EntryStoreImpl); entriesByKey holds every stored entry by its key and is
 * shared by all stores.
 */
public interface EntryStore {
    Map entriesByKey = new ConcurrentHashMap();
}
