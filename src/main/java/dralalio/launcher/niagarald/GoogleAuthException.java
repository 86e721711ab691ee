/*
 * Checked exception that holds a numeric code and uses that code's name as its message, looked up
 * by messageFor before the superclass constructor runs.
 */
package dralalio.launcher.niagarald;

public final class GoogleAuthException extends Exception {
    public final int code;

    public GoogleAuthException(int i, Exception exc) {
        super(messageFor(i), exc);
        this.code = i;
    }

    private static String messageFor(int i) {
        switch (i) {
            case 1:
                return "NO_LINKED_ACCOUNT_FOUND";
            case 2:
                return "EMAIL_ALREADY_TAKEN";
            case 3:
                return "NO_GOOGLE_ACCOUNT_AVAILABLE";
            case 4:
                return "INVALID_AUTH_SESSION";
            case 5:
                return "INVALID_GOOGLE_ID_TOKEN";
            case 6:
                return "CREDENTIAL_MANAGER_ERROR";
            case 7:
                return "GOOGLE_SIGNIN_UNAVAILABLE_FOR_EMAIL";
            case 8:
                return "MISC";
            default:
                // Codes outside 1 to 8, including 0, reach throw null, which raises a
                // NullPointerException, so the exception is never built.
                throw null;
        }
    }
}
