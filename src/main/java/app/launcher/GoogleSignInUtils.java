package app.launcher;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInUtils {
    /**
     * Shared logger tagged GoogleSignInCommon.
     */
    public static final TagLogger commonLogger = new TagLogger("GoogleSignInCommon", new String[0]);

    public static void signOut(Context context) {
        // Backoff state is cleared first, before any hook check can throw.
        SignInBackoff.forContext(context).clearAll();
        Set hooks = SignInRegistry.instances;
        synchronized (hooks) {}
        Iterator it = hooks.iterator();
        // Any registered hook throws UnsupportedOperationException, so the cache is cleared only
        // when the set is empty.
        if (it.hasNext()) {
            ((SignInRegistry) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        SignInCache.clear();
    }
}
