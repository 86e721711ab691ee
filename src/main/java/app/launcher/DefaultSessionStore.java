package app.launcher;

import android.content.Context;

/**
 * The app's session store: the SessionStore singleton the app's module builds from the app
 * context (ProviderFactory case 22) and hands to the prefs store. No caller calls a member on it.
 */
public final class DefaultSessionStore implements SessionStore {
    public final Context context;

    public DefaultSessionStore(Context context) {
        this.context = context;
    }
}
