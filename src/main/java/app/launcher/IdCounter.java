package app.launcher;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Source of ids for list entries made at run time.
 */
public final class IdCounter {
    public static final AtomicLong nextId = new AtomicLong(1L);

    private IdCounter() {
    }
}
