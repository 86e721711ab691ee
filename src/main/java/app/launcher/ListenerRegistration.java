package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * Small kind-tagged objects the shrinker merged into one class (the analytics connector's listener
 * handle, the shared registrations of StringPair and SimpleOwnedElement, the entries a rich-content
 * config collects), with the key and the helper that were merged beside them. Kind 0 is the listener
 * registration the Koin modules build once the clock (ListenerProvider) exists and bind as the
 * marker PrefMarker, so the merged class is one.
 */
public final class ListenerRegistration implements PrefMarker {
    /** Key of DataStoreImpl's context element: every instance reports this one key. */
    public static final CoroutineContext.Key index = new CoroutineContext.Key() {
    };

    public final int kind;

    public ListenerRegistration(int kind) {
        this.kind = kind;
    }

    /** Length of the interval from begin to end. */
    public static long span(long begin, long end) {
        return end - begin;
    }
}
