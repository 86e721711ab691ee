package app.launcher;

/**
 * Resumable state holder whose resume passes control back into the runner.
 */
public final class WellbeingMigrationContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public ContinuationOwner frame;
    public Object savedState;
    public final TipMigrationRunner runner;

    public WellbeingMigrationContinuation(TipMigrationRunner runner, ContinuationBase completion) {
        super(completion);

        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        state |= Integer.MIN_VALUE;
        return runner.run(this);
    }

}
