/*
 * Immutable pair of a started flag and an optional throwable, with two shared instances set up in
 * the static block.
 */
package app.launcher;

public final class ResultWrapper {
    public static ResultWrapper emptyResult;
    public static ResultWrapper startedResult;
    public final boolean started;
    public final Throwable throwable;

    static {
        // When RuntimeOptions.enabled is true, both shared instances stay null.
        boolean z = RuntimeOptions.enabled;
        if (z) {
            emptyResult = null;
        } else {
            emptyResult = new ResultWrapper(null, false);
        }
        if (z) {
            startedResult = null;
        } else {
            startedResult = new ResultWrapper(null, true);
        }
    }

    public ResultWrapper(Throwable th, boolean z) {
        this.started = z;
        this.throwable = th;
    }
}
