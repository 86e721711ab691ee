package app.launcher;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out the ids of list entries; every id is used once.
 */
public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(1L);

    private IdGenerator() {
    }
}
