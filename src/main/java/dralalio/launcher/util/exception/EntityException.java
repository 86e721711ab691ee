package dralalio.launcher.util.exception;

/**
 * A stored entity (a widget, a shortcut row) that can't be written or read back: a missing
 * provider, an invalid serial number, an intent holding the row separator.
 */
public class EntityException extends RuntimeException {
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
