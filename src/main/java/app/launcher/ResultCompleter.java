/*
 * Completes a shared result state at most once. Only the caller whose compare-and-set moves it
 * from null to COMPLETED runs onCompleted and gets true.
 */
package app.launcher;

public final class ResultCompleter extends ResultStateBase {
    public ResultCompleter() {
    }

    public final boolean tryComplete(Object obj) {
        if (ResultStateBase.updater.compareAndSet(this, null, ResultStateBase.COMPLETED)) {
            onCompleted(this);
            return true;
        }
        return false;
    }
}
