package app.launcher;

import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

/**
 * Reads of platform fields kept in one place (an app's category, API 26; a configuration's screen
 * layout), and the image loader's event listener factory, which reports no events.
 */
public final class ConfigurationUtil {
    /** The one factory every image loader shares; it creates no listeners. */
    public static final ConfigurationUtil eventListenerFactory = new ConfigurationUtil();

    private ConfigurationUtil() {
    }

    public static int getCategory(ApplicationInfo appInfo) {
        return appInfo.category;
    }

    public static int getScreenLayout(Configuration configuration) {
        return configuration.screenLayout;
    }

    @Override
    public String toString() {
        return "EventListener.Factory.NONE";
    }
}
