package dralalio.launcher.shortcut;

public final class NougatShortcutOpException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public NougatShortcutOpException() {
        this(3, null);
    }

    // Bit 1 of the mask leaves the message out, bit 2 leaves the cause out.
    public NougatShortcutOpException(int i, Exception error) {
        // The no-argument form passes mask 3, so both message and cause end up null.
        this.message = (i & 1) != 0 ? null : "User is null";
        this.cause = (i & 2) != 0 ? null : error;
    }
}
