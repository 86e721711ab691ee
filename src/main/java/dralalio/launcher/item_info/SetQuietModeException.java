/*
 * Unchecked exception that keeps its message and cause in its own fields and returns them from
 * overridden getMessage and getCause, instead of passing them to RuntimeException's constructor.
 */
package dralalio.launcher.item_info;

public final class SetQuietModeException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public SetQuietModeException() {
        this(null, null, 3);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * Bit 1 of i drops str and bit 2 drops securityException, so the no-argument constructor's
     * mask of 3 leaves both null.
     */
    public SetQuietModeException(String str, SecurityException securityException, int i) {
        String str2 = (i & 1) != 0 ? null : str;
        SecurityException securityException2 = (i & 2) != 0 ? null : securityException;
        this.message = str2;
        this.cause = securityException2;
    }
}
