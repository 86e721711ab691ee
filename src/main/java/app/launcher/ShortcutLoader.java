/*
 * Queries the system launcher service for app shortcuts off the main thread and hands them to a
 * connected remote service. Nothing is sent below API 25, when the service is disconnected or
 * null, when ShortcutFlags.enabled is false, or when this app lacks shortcut host permission. The
 * shortcut array and its encoded icons and intents travel together in one Bundle. Every path
 * returns null, and any exception is logged rather than thrown.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public final class ShortcutLoader extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final String packageName;

    public ShortcutLoader(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        Context ctx = this.context;
        String str = this.packageName;
        // ShortcutQuery and getShortcuts exist only from API 25.
        if (Build.VERSION.SDK_INT < 25) return null;
        try {
            // "launcherapps" is the name behind Context.LAUNCHER_APPS_SERVICE.
            LauncherApps launcherApps = (LauncherApps)ctx.getSystemService("launcherapps");
            RemoteService handler = ServiceConnector.service;
            // hasShortcutHostPermission is false unless this app may act as the shortcut host, in
            // which case getShortcuts would be refused.
            if (ServiceConnector.isConnected() && ShortcutFlags.enabled && handler != null && launcherApps.hasShortcutHostPermission()) {
                LauncherApps.ShortcutQuery shortcutQuery = new LauncherApps.ShortcutQuery();
                // dynamic, pinned and manifest shortcuts
                shortcutQuery.setQueryFlags(11);
                // A null or empty package leaves the query unfiltered, so shortcuts of every
                // package are returned.
                if (!TextUtils.isEmpty(str)) {
                    shortcutQuery.setPackage(str);
                }
                // Only the calling process's own user is queried, so shortcuts in other profiles
                // are not included.
                List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(shortcutQuery, android.os.Process.myUserHandle());
                if (shortcuts == null) {
                    return null;
                }
                ShortcutInfo[] shortcutInfos = shortcuts.toArray(new ShortcutInfo[0]);
                String[] icons = ShortcutSerializer.encodeIcons(ctx, shortcutInfos, str);
                String[] intents = ShortcutSerializer.encodeIntents(ctx, shortcutInfos);
                // If either encoder returns null, the whole batch is dropped and no callback is
                // made.
                if (icons != null && intents != null) {
                    Bundle extras = new Bundle();
                    extras.putParcelableArray("shortcuts", shortcutInfos);
                    extras.putStringArray("icons", icons);
                    extras.putStringArray("intents", intents);
                    // A handler of any other class throws ClassCastException here, which the catch
                    // below logs.
                    RemoteServiceProxy callback = (RemoteServiceProxy) handler;
                    callback.deliverShortcuts(str, extras);
                }
            }
        } catch (Throwable t) {
            // Catching Throwable means security exceptions from getShortcuts, and Errors, end here
            // and the task still completes.
            ParcelWriter.logError(t);
        }

        return null;
    }
}
