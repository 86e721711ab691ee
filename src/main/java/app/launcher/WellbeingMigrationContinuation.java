/*
 * Holds the resume state for a suspended call into the tip migration runner. When the coroutine
 * machinery resumes it, invokeSuspend stores the result, flags the state, and hands control back
 * to runner.run.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WellbeingMigrationContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ContinuationOwner frame;
    public Object savedState;
    public final TipMigrationRunner runner;

    public WellbeingMigrationContinuation(TipMigrationRunner runner, Continuation completion) {
        super(completion);

        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        state |= Integer.MIN_VALUE;
        // The runner gets this same object back, so it can read the stored result and state
        // fields.
        return runner.run(this);
    }

}
