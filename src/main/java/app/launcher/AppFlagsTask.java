/*
 * Finds which installed apps answer a series of intents and records them per package. Each query's
 * list goes to AppInfoResolver.mergeFlags together with one flag bit; the combined result is that
 * class's lazy flag map. The constructor's two untyped values are cast only inside invoke, so they
 * must be passed as the resolver first and the Context second. Each call to invoke runs every
 * query again and returns a new map.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * AppInfoResolver's lazy flag map: package name -> the OR of the flags of every kind of app it
 * was found as (split out of LauncherTask, whose other cases AppInfoResolver does not need).
 */
public final class AppFlagsTask implements Function0 {
    /**
     * Holds the AppInfoResolver; a different type fails only when invoke runs, with a
     * ClassCastException.
     */
    public final Object primary;
    /**
     * Holds the Context used to read the icon pack launcher actions from resources.
     */
    public final Object secondary;

    public AppFlagsTask(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {
        AppInfoResolver resolver = (AppInfoResolver) this.primary;
        Context context = (Context) this.secondary;
        // A LinkedHashMap keeps packages in the order they were first merged, so the map iterates
        // in query order.
        LinkedHashMap map = new LinkedHashMap<>();
        // The VIEW intent carries a web address as its data, so only apps that handle web links
        // match it.
        AppInfoResolver.mergeFlags(map, 64L, resolver.queryIntents(new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"))));
        AppInfoResolver.mergeFlags(map, 512L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_GALLERY")));
        AppInfoResolver.mergeFlags(map, 256L, resolver.queryIntents(new Intent("android.media.action.IMAGE_CAPTURE")));
        AppInfoResolver.mergeFlags(map, 4096L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_MESSAGING")));
        AppInfoResolver.mergeFlags(map, 32768L, resolver.queryIntents(new Intent("android.intent.action.SHOW_ALARMS")));
        AppInfoResolver.mergeFlags(map, 8192L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_EMAIL")));
        AppInfoResolver.mergeFlags(map, 1024L, resolver.queryIntents(new Intent("android.intent.action.DIAL")));
        AppInfoResolver.mergeFlags(map, 16384L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_CALENDAR")));
        AppInfoResolver.mergeFlags(map, 16L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_MUSIC")));
        AppInfoResolver.mergeFlags(map, 524288L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_MAPS")));
        AppInfoResolver.mergeFlags(map, 2097152L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_MARKET")));
        AppInfoResolver.mergeFlags(map, 2048L, resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.APP_CONTACTS")));
        AppInfoResolver.mergeFlags(map, 1048576L, resolver.queryIntents(new Intent("com.google.android.gms.actions.CREATE_NOTE")));
        AppInfoResolver.mergeFlags(map, 262144L, resolver.queryIntents(new Intent("android.intent.action.SET_WALLPAPER")));
        // The icon pack launcher actions come from a resource array. Each action becomes an
        // Intent, and all their matches are pooled into one list, so they share one flag in a
        // single merge. An empty array merges an empty list.
        Iterable launchers = Arrays.asList(context.getResources().getStringArray(R.array.icon_pack_launchers));
        ArrayList launcherIntents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(launchers, 10));
        for (String action : (Iterable<String>) launchers) {
            launcherIntents.add(new Intent(action));
        }
        ArrayList iconPackApps = new ArrayList<>();
        int size = launcherIntents.size();
        for (int i = 0; i < size; i++) {
            CollectionsKt.addAll(iconPackApps, resolver.queryIntents((Intent) launcherIntents.get(i)));
        }
        AppInfoResolver.mergeFlags(map, 131072L, iconPackApps);
        // Keyboards are services rather than activities, so they are queried through
        // PackageLookup.queryServices instead of queryIntents.
        Intent intent = new Intent(new Intent("android.view.InputMethod"));
        Iterable services = PackageLookup.queryServices(resolver.packageManager, intent);
        ArrayList keyboardPackages = new ArrayList<>();
        for (ResolveInfo info : (Iterable<ResolveInfo>) services) {
            ServiceInfo serviceInfo = info.serviceInfo;
            // Entries without a serviceInfo or a package name are skipped, so only non-null
            // package names are merged.
            String packageName = serviceInfo != null ? serviceInfo.packageName : null;
            if (packageName != null) {
                keyboardPackages.add(packageName);
            }
        }
        AppInfoResolver.mergeFlags(map, 8388608L, keyboardPackages);
        // The settings list is kept in a variable because the home query below subtracts it as a
        // set.
        ArrayList settingsApps = resolver.queryIntents(new Intent("android.settings.SETTINGS"));
        AppInfoResolver.mergeFlags(map, 4194304L, settingsApps);
        // home apps, leaving out those that are also settings apps
        AppInfoResolver.mergeFlags(map, 65536L, CollectionsKt.minus(resolver.queryIntents(AppInfoResolver.categoryIntent("android.intent.category.HOME")), CollectionsKt.toSet(settingsApps)));
        return map;
    }
}
