package app.launcher;

/**
 * Completes a future whose completer was garbage collected before completing it.
 */
public final class GcException extends Throwable {
    public final int kind;

    public GcException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Thrown from a finalizer, where the stack says nothing about the lost completer.
        return this;
    }
}
