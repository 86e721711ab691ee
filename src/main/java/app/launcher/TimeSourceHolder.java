package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The time source shared by the date formatting helpers, set once when first needed.
 */
public final class TimeSourceHolder {
    public static final AtomicReference reference = new AtomicReference();

    private TimeSourceHolder() {
    }
}
