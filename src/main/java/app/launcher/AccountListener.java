package app.launcher;

/**
 * Told of the account's changes: a settings change, and a new signed-in account's licence (null
 * when nobody is signed in).
 */
public interface AccountListener {
    void onPrefsChanged(PrefsChangeEvent event);

    void onAccountChanged(ProLicense2 license, boolean changed);
}
