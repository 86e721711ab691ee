package app.launcher;

/**
 * Receives the result of a finished request.
 */
public interface StatusDelegate {
    void handleResult(Object result);
}
