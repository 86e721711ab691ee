/*
 * Holds the ten values its Koin definition resolves, each in a public final field set once by the
 * constructor. The class has no methods, so any use of these values happens in code that reads the
 * fields.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 12): keeps the dependencies they
 * resolve for it.
 */
public final class PromotionState {
    public final ProfileAppsPresenter profileAppsPresenter;
    public final Marker6 marker6;
    public final BreakerHost breakerHost;
    /**
     * Database is the savesystem package's type, not one from app.launcher.
     */
    public final Database database;
    public final CheckHolder checkHolder;
    public final Context context;
    public final ColorSettings colorSettings;
    public final BreakerStatus breakerStatus;
    public final SharedPreferences sharedPreferences;
    public final BreakerConfig breakerConfig;

    /**
     * Stores each argument as given, with no null check; the SharedPreferences and Context are
     * held by reference, not copied.
     */
    public PromotionState(ProfileAppsPresenter profileAppsPresenter, Marker6 marker6, BreakerHost breakerHost, Database database, CheckHolder checkHolder, Context context, ColorSettings colorSettings, BreakerStatus breakerStatus, SharedPreferences sharedPreferences, BreakerConfig breakerConfig) {
        this.profileAppsPresenter = profileAppsPresenter;
        this.marker6 = marker6;
        this.breakerHost = breakerHost;
        this.database = database;
        this.checkHolder = checkHolder;
        this.context = context;
        this.colorSettings = colorSettings;
        this.breakerStatus = breakerStatus;
        this.sharedPreferences = sharedPreferences;
        this.breakerConfig = breakerConfig;
    }
}
