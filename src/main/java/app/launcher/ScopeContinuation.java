package app.launcher;

public final class ScopeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public CreationLock owner;
    public final ReminderCoordinator outer;
    public ReminderCoordinator input;

    public ScopeContinuation(final ReminderCoordinator outer, final ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells schedule() this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;

        return ReminderCoordinator.schedule(outer, this);
    }
}
