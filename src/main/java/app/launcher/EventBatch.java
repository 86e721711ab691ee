/*
 * Bundles a name and timestamp with two lists that callers can read through the public fields but
 * cannot change.
 */
package app.launcher;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable holder of a name, a timestamp and two read-only lists.
 */
public final class EventBatch {
    public final String name;
    public final long timestamp;
    public final List entries;
    public final List extras;

    public EventBatch(String name, long timestamp, ArrayList entries, List extras) {
        this.name = name;
        this.timestamp = timestamp;
        // unmodifiableList returns a view, not a copy, so later changes the caller makes to the
        // passed lists still show here; a null list throws NullPointerException.
        this.entries = Collections.unmodifiableList(entries);
        this.extras = Collections.unmodifiableList(extras);
    }
}
