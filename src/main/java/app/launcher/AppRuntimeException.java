/*
 * Unchecked Android runtime exception that carries only a message and adds no other state.
 */
package app.launcher;

import android.util.AndroidRuntimeException;

public final class AppRuntimeException extends AndroidRuntimeException {

    public AppRuntimeException(String message) {
        super(message);
    }
}
