/*
 * Reads installed apps through the PackageManager and computes a long bitmask of flags for each
 * app. getAppFlags ORs a bit chosen from the app's category with per-package bits taken from a map
 * in flagCache. That map is built lazily, once, by an AppFlagsTask given this resolver and the
 * context. queryIntents collects package names for an intent such as one from categoryIntent, and
 * mergeFlags ORs one flag into the entry of each listed package.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * Queries installed apps and computes the flags attached to them.
 */
public final class AppInfoResolver implements PreferenceStore {
    public final Object flagCache;
    public final PackageManager packageManager;

    public AppInfoResolver(Context context) {
        this.packageManager = context.getPackageManager();
        // NONE mode does no locking; the map is built on the first getValue call and reused
        // afterwards.
        this.flagCache = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppFlagsTask(this, context));
    }

    public static void mergeFlags(LinkedHashMap<String, Long> result, long flag, List<String> packages) {
        for (String pkg : packages) {
            Long flags = result.get(pkg);
            // A package not yet in the map starts from 0, so an existing 4 with flag 16 becomes
            // 20; a duplicate package just ORs the same bit again.
            result.put(pkg, (flags != null ? flags.longValue() : 0L) | flag);
        }
    }

    /**
     * Combines the flag derived from the app's category with the flags cached for its package.
     */
    public final long getAppFlags(ApplicationInfo appInfo) {
        long j;
        long j2 = 0;
        if (FeatureFlags.FEATURE_PACKAGE_FLAGS) {
            int category = ConfigurationUtil.getCategory(appInfo);
            // Categories 0 to 7 each map to a single bit, e.g. category 3 gives 128 and category 6
            // gives 524288; any other value gives 0.
            j = category != 0 ? category != 1 ? category != 2 ? category != 3 ? category != 4 ? category != 5 ? category != 6 ? category != 7 ? 0L : 2L : 524288L : 8L : 4L : 128L : 32L : 16L : 1L;
        } else {
            // Without the feature, only bit 25 (33554432) of the app's flags is checked, giving 1
            // or 0.
            j = (appInfo.flags & 33554432) != 0 ? 1L : 0L;
        }
        // A package missing from the lazily built map adds no bits.
        Long packageFlags = (Long) ((Map) ((Lazy) flagCache).getValue()).get(appInfo.packageName);
        if (packageFlags != null) {
            j2 = packageFlags.longValue();
        }
        return j | j2;
    }

    public final ArrayList<String> queryIntents(Intent intent) {
        Iterable<ResolveInfo> results = (Iterable<ResolveInfo>) PackageLookup.query(packageManager, intent, 2);
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo result : results) {
            // Results without activityInfo or package name are skipped; duplicates are kept, so a
            // package can appear more than once.
            String packageName = result.activityInfo != null ? result.activityInfo.packageName : null;
            if (packageName != null) packages.add(packageName);
        }
        return packages;
    }

    public static Intent categoryIntent(String category) {
        return new Intent("android.intent.action.MAIN").addCategory(category);
    }
}
