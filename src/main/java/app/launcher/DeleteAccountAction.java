package app.launcher;

/**
 * The type the app's modules bind the account-deletion side under (the revenue logger, the screen
 * layout); its users reach the object they need through it.
 */
public interface DeleteAccountAction {
}
