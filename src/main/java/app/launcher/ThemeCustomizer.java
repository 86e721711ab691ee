/*
 * Keeps seven dependencies passed in through one constructor. Each sits in a public final field
 * that is set once from the argument of the same type. The class has no methods, so code that
 * needs these dependencies reads the fields directly.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 22): keeps the dependencies they
 * resolve for it.
 */
public final class ThemeCustomizer {
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final BreakerHost breakerHost;
    public final PrefsProvider prefsProvider;
    public final PreferenceStore preferenceStore;
    public final SharedPreferences sharedPreferences;
    public final IconPackCallback iconPackCallback;

    /**
     * Each argument is stored exactly as given. None is checked for null, so a null argument
     * leaves its field null for good.
     */
    public ThemeCustomizer(Context context, CoroutineScope coroutineScope, BreakerHost breakerHost, PrefsProvider prefsProvider, PreferenceStore preferenceStore, SharedPreferences sharedPreferences, IconPackCallback iconPackCallback) {
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.breakerHost = breakerHost;
        this.prefsProvider = prefsProvider;
        this.preferenceStore = preferenceStore;
        this.sharedPreferences = sharedPreferences;
        this.iconPackCallback = iconPackCallback;
    }
}
