package app.launcher;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Closes a resource after use, as Kotlin's use does: a failure while closing is added to cause. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
