/*
 * Declares a checked IOException subtype that carries only a message string.
 */
package app.launcher;

import java.io.IOException;

public final class LookupException extends IOException {
    public LookupException(String message) {
        super(message);
    }
}
