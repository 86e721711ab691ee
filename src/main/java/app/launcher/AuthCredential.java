package app.launcher;

/**
 * The credential a Google sign-in yields (the {@link AuthResult} of a successful one): the Google
 * ID token the backend checks.
 */
public final class AuthCredential {
    public final String idToken;

    public AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
