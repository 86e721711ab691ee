/*
 * Wraps a failure to create a shortcut as an unchecked exception whose message and cause sit in
 * public final fields and are returned by the overridden getters. The masked constructor lets
 * callers drop either one, and the no-argument constructor drops both.
 */
package dralalio.launcher.shortcut;

public class ShortcutCreationException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public ShortcutCreationException() {
        this(null, null, 3);
    }

    public ShortcutCreationException(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    // Bit 1 of the mask leaves the message out, bit 2 leaves the cause out.
    public ShortcutCreationException(String message, RuntimeException runtimeException, int i) {
        this((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : runtimeException);
    }
}
