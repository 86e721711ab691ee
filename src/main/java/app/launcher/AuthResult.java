/*
 * Holds the outcome of an authentication attempt as a credential and a GoogleAuthException, with a
 * shared AuthResultFactory exposed as Companion.
 */
package app.launcher;

import dralalio.launcher.niagarald.GoogleAuthException;

public final class AuthResult {
    public static final AuthResultFactory Companion = new AuthResultFactory();
    public final AuthCredential result;
    public final GoogleAuthException error;

    public AuthResult(AuthCredential authCredential, GoogleAuthException googleAuthException) {
        this.result = authCredential;
        this.error = googleAuthException;
    }
}
