/*
 * Checked exception that pairs an integer code with a wrapped exception, which is also kept in a
 * field and returned by getCause.
 */
package dralalio.launcher.niagarald;

public final class EmailVerificationException extends Exception {
    public final int code;
    public final Exception cause;

    public EmailVerificationException(int i, Exception exc) {
        super(exc);
        this.code = i;
        this.cause = exc;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
