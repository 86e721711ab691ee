package dralalio.launcher.shortcut;

/**
 * The user declined adding a shortcut.
 */
public class UserCanceledShortcutCreationException extends ShortcutCreationException {
    public UserCanceledShortcutCreationException() {
        super("Shortcut creation canceled by the user", null);
    }

    /** The answer code the declining side gave; 0 when it gave none. */
    public int code;

    /** Declined with the given answer code (the pin request's refused accept passes 0). */
    public UserCanceledShortcutCreationException(int code) {
        super("Shortcut creation canceled by the user", null);
        this.code = code;
    }
}
