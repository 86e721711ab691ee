package app.launcher;

/**
 * Told when a future finished, whether it succeeded or failed.
 */
public interface FutureCompletionHandler {
    void handle(VoidFuture voidFuture);
}
