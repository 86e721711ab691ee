/*
 * Collects repeated failures and rethrows the first one once a grace period has passed. The first
 * failure starts a 200 ms window, but only while ActiveInstances.count is zero. Each call before
 * the window ends only schedules a recheck 50 ms later. All three fields are reset together just
 * before the exception is thrown.
 */
package app.launcher;

import android.os.SystemClock;

public final class ExceptionThrottler {
    public Exception firstException;
    /**
     * Long.MIN_VALUE + 1 marks these times as unset, and the code compares against it directly.
     */
    public long firstFailureTimeMs = -9223372036854775807L;
    public long nextCheckMs = -9223372036854775807L;

    public final void recordFailure(Exception e) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.firstException == null) {
            this.firstException = e;
        }
        if (this.firstFailureTimeMs == -9223372036854775807L) {
            boolean hasActive = false;
            synchronized (ActiveInstances.lock) {
                if (ActiveInstances.count > 0) {
                    hasActive = true;
                }
            }
            if (!hasActive) {
                this.firstFailureTimeMs = elapsedRealtime + 200;
            }
        }
        long deadline = this.firstFailureTimeMs;
        // Example: a first failure at 1000 ms sets the deadline to 1200. A failure at 1100 only
        // sets nextCheckMs to 1150, and one at 1250 throws.
        if (deadline == -9223372036854775807L || elapsedRealtime < deadline) {
            this.nextCheckMs = elapsedRealtime + 50;
            return;
        }
        Exception exc = this.firstException;
        if (exc != e) {
            exc.addSuppressed(e);
        }
        Exception pendingException = this.firstException;
        this.firstException = null;
        this.firstFailureTimeMs = -9223372036854775807L;
        this.nextCheckMs = -9223372036854775807L;
        throw sneakyThrow(pendingException);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
