package dralalio.launcher.play_store;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.serialization.json.Json;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 22): keeps the dependencies they
 * resolve for it.
 */
public final class PlayStoreClient {
    public final Context context;
    public final Json json;
    public final SharedPreferences sharedPreferences;

    public PlayStoreClient(Context context, Json json, SharedPreferences sharedPreferences) {
        this.context = context;
        this.json = json;
        this.sharedPreferences = sharedPreferences;
    }
}
