package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

/**
 * What every launcher item needs from the app: the context, the icon cache and loader, the
 * database, where opens and clicks are reported, and the user profiles its target lives in.
 * Items built without one take the app's shared instance from the DI container. The icon cache is
 * resolved on first use: its definition resolves the item feeds' store, which is built with the
 * launcher model, and the model builds its items with this.
 */
public class AppInfoBuilder {
    public final Context context;
    private final Lazy<IconCache> iconCache;
    public final Database database;
    public final IconLoader4 iconLoader;
    public final GestureAction launchListener;
    public final ResourceLoader clickHandler;
    public final UserProfileManager profileResolver;
    public final Marker6 userProfiles;

    public AppInfoBuilder(Context context, Lazy<IconCache> iconCache, Database database, IconLoader4 iconLoader,
                          GestureAction launchListener, ResourceLoader clickHandler, UserProfileManager profiles) {
        this.context = context;
        this.iconCache = iconCache;
        this.database = database;
        this.iconLoader = iconLoader;
        this.launchListener = launchListener;
        this.clickHandler = clickHandler;
        this.profileResolver = profiles;
        this.userProfiles = profiles;
    }

    /**
     * The icon cache the items keep their icons in.
     */
    public IconCache getIconCache() {
        return this.iconCache.getValue();
    }

    /**
     * The app's shared instance, as the DI container holds it.
     */
    public static AppInfoBuilder get() {
        return (AppInfoBuilder) KoinJavaComponent.get(AppInfoBuilder.class);
    }
}
