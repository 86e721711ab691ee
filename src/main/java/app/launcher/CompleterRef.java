package app.launcher;

/**
 * Points a completer at the future it completes.
 */
public final class CompleterRef {
    public final ResultStateBase future;

    public CompleterRef(ResultStateBase future) {
        this.future = future;
    }
}
