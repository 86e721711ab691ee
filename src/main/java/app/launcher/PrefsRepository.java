package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 0): keeps the dependencies they
 * resolve for it.
 */
public final class PrefsRepository {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final CoroutineScope coroutineScope;
    public final SessionHolder sessionHolder;

    public PrefsRepository(Context context, SharedPreferences sharedPreferences, CoroutineScope coroutineScope, SessionHolder sessionHolder) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.coroutineScope = coroutineScope;
        this.sessionHolder = sessionHolder;
    }
}
