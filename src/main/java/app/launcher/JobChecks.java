package app.launcher;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Job checks, handed on to kotlinx.coroutines. */
public final class JobChecks {
    private JobChecks() {
    }

    /** Fails with the job's cancellation cause once the job is no longer active. */
    public static void ensureActive(Job job) {
        JobKt.ensureActive(job);
    }
}
