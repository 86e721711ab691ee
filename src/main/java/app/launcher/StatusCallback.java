package app.launcher;

/**
 * Told about each status change of a request and about its failure; each returns whether it
 * handled the call.
 */
public interface StatusCallback {
    boolean onError(Exception exception);

    boolean onStatusChanged(StatusEvent statusEvent);
}
