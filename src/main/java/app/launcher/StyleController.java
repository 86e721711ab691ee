package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.categorization.Categorizer;

/**
 * Keeps the app icons in the chosen icon style (Koin singleton, b.ProviderFactory case 2): after a
 * theme or icon pack reset it drops the drawn icons, so each app draws its icon again.
 */
public final class StyleController {
    public final IconCache iconCache;

    public StyleController(Context context, BadgeCounter badgeCounter, IconCache iconCache, RemoteConfigStore remoteConfigStore, ColorSettings colorSettings, IconPackSource iconPackSource, SignOutAction signOutAction, AppScope appScope, ThemeStore themeStore, Categorizer categorizer, SharedPreferences sharedPreferences, AppAction appAction, ContactAction contactAction, Navigator navigator, EventDaoProvider eventDaoProvider) {
        this.iconCache = iconCache;
    }

    /** Drops the cached icons, so each item loads its icon again in the current style. */
    public final void clear() {
        this.iconCache.refresh();
    }
}
