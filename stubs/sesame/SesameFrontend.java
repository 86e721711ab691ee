package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/* Stands in for the Sesame launcher bridge (ninja.sesame.lib.bridge.v1), which no registry serves: a device on which the Sesame app is not installed. */
public final class SesameFrontend {
    private SesameFrontend() {
    }

    /** Sesame is not installed, so the bridge reports itself disconnected at once. */
    public static void init(Context context, SesameInitOnComplete callback) {
        callback.onDisconnect();
    }

    /** There is no connection to close. */
    public static void disconnect(Context context) {
    }

    /** Sesame's integration is never switched on here. */
    public static boolean getIntegrationState(Context context) {
        return false;
    }

    /** Without Sesame there is no package token to add to the intent. */
    public static void addPackageAuth(Context context, Intent intent) {
    }

    /** Sesame has nothing indexed here. */
    public static SearchResults search(String query, int offset, int limit, boolean quickSearch, String filter, int flags) {
        return new SearchResults(Collections.<SesameShortcut>emptyList());
    }

    /** Sesame has seen no app opened here. */
    public static List<SesameShortcut> getRecentApps(int limit) {
        return Collections.emptyList();
    }

    /** Sesame has seen no shortcut used here. */
    public static List<SesameShortcut> getRecentAppShortcuts(String packageName, boolean includeApps, int limit) {
        return Collections.emptyList();
    }
}
