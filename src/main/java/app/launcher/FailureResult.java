/*
 * Holds a fresh failure record together with an int mask. The no-argument form uses a mask of
 * -256.
 */
package app.launcher;

public final class FailureResult extends WorkResult {
    public final int mask;

    public final Failure store;

    public FailureResult(int i) {
        this.mask = i;
        Failure store = new Failure();
        this.store = store;
    }

    public FailureResult() {
        this(-256);
    }
}
