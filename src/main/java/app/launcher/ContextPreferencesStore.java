package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 23): keeps the dependencies they
 * resolve for it.
 */
public final class ContextPreferencesStore {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final EventBus eventBus;
    public final LazyValue2 lazyValue2;

    public ContextPreferencesStore(Context context, SharedPreferences sharedPreferences, EventBus eventBus, LazyValue2 lazyValue2) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.lazyValue2 = lazyValue2;
    }
}
