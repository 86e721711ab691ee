package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 20), which also bind it as the
 * ContactAction: keeps the dependencies they resolve for it.
 */
public final class PrefsWrapper implements ContactAction {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PrefsWrapper(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
}
