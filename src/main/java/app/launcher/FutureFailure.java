package app.launcher;

/**
 * The value a ResultStateBase future holds when it failed: the throwable that failed it.
 */
public final class FutureFailure {
    public final Throwable exception;

    public FutureFailure(Throwable exception) {
        this.exception = exception;
    }
}
