package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Stands in for the Google sign-in library's stored sign-in state (play-services-auth's storage),
 * which no registry here serves: the signed-in account and its options, kept in the app's own
 * preferences file, cleared on sign-out.
 */
public final class SignInBackoff {
    private static SignInBackoff instance;

    private final SharedPreferences preferences;

    private SignInBackoff(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized SignInBackoff forContext(Context context) {
        if (instance == null) {
            instance = new SignInBackoff(context.getApplicationContext()
                    .getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE));
        }
        return instance;
    }

    /** Forgets every stored sign-in. */
    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
