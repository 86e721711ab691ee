/*
 * Sign-out clears the context's backoff state, then reports the sign-out to GoogleApiManager only
 * when no GoogleApiClient is registered; with any client present it throws
 * UnsupportedOperationException before reporting.
 */
package app.launcher;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInUtils {
    public static final Logger commonLogger = new Logger("GoogleSignInCommon", new String[0]);

    public static void signOut(Context context) {
        // Runs before the client check, so the backoff state is cleared even when the method then
        // throws.
        SignInBackoff.forContext(context).clearAll();
        Set hooks = GoogleApiClient.getAllClients();
        synchronized (hooks) {}
        Iterator it = hooks.iterator();
        if (it.hasNext()) {
            ((GoogleApiClient) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        GoogleApiManager.reportSignOut();
    }
}
