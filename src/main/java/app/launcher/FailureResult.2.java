package app.launcher;

public final class FailureResult extends WorkResult {

    public final Failure store;

    public FailureResult() {
        super();
        // Each instance gets its own Failure, never shared.
        Failure store = new Failure();
        this.store = store;
    }

}
