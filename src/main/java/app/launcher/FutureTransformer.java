package app.launcher;

/**
 * Continues a finished future with a value or another future.
 */
public interface FutureTransformer {
    Object transform(VoidFuture voidFuture);
}
