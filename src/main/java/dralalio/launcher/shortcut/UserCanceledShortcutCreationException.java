package dralalio.launcher.shortcut;

/**
 * The user declined adding a shortcut.
 */
public class UserCanceledShortcutCreationException extends ShortcutCreationException {
    public UserCanceledShortcutCreationException() {
        super("Shortcut creation canceled by the user", null);
    }
}
