package app.launcher;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

/**
 * The static members of the shrinker-merged AppUtils that nothing calls (an item query and an
 * activity's icon load), moved word for word; they wait on ItemRegistry.query and
 * AccountHandler.loadActivity, which stand nowhere.
 */
public final class AppUtilsOrphans {
    public static FeedList queryAsync(EventBus eventBus, AppItem appInfo) {
        ItemRegistry launchHandler = (ItemRegistry) eventBus;

        return launchHandler.query(appInfo, false);
    }

    public static Object fetchActivityInfo(AccountUpdater hiddenSettings, LauncherActivityInfo launcherActivityInfo, IconProvider iconRetriever, boolean z, ActionContext continuationBase) {
        AccountHandler accountManager = (AccountHandler) hiddenSettings;
        ComponentInfo.Companion.getClass();

        ComponentName name = launcherActivityInfo.getComponentName();

        UserHandle user = launcherActivityInfo.getUser();

        ComponentInfo cInfo = new ComponentInfo(name, user);
        LauncherTask launchable = new LauncherTask(7, launcherActivityInfo, accountManager);

        // Flags come from the activity's application info and are passed through unchanged.
        int mixedFlags = AppFlags.flagsOf(launcherActivityInfo.getApplicationInfo());
        return accountManager.loadActivity(cInfo, launchable, iconRetriever, null, z, mixedFlags, false, continuationBase);
    }
}
