/*
 * Holds the suspended state of ReminderCoordinator.schedule: the last result, the resume label,
 * and the lock and coordinator kept across a suspension. Resuming calls schedule again with the
 * same coordinator.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScopeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CreationLock owner;
    public final ReminderCoordinator outer;
    public ReminderCoordinator input;

    public ScopeContinuation(final ReminderCoordinator outer, final Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;

        return ReminderCoordinator.schedule(outer, this);
    }
}
