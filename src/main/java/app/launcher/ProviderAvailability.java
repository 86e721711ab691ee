/*
 * Checks a content URI before it is read. Its authority must resolve through the package manager
 * to a provider whose owning application has FLAG_SYSTEM set. A null authority, an unresolved
 * provider, a missing package or any runtime failure all answer false.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

/**
 * Whether a flag content provider may be read: its authority must resolve to a provider of a
 * system app.
 */
public final class ProviderAvailability {
    /**
     * Only the static method is used; the private constructor blocks instances.
     */
    private ProviderAvailability() {
    }

    public static boolean isAvailable(Context context, Uri uri) {
        String authority = uri.getAuthority();
        if (authority == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ProviderInfo info = packageManager.resolveContentProvider(authority, 0);
            if (info == null) {
                return false;
            }
            // getApplicationInfo throws NameNotFoundException when the owning package cannot be
            // found, and the catch turns that into false.
            ApplicationInfo app = packageManager.getApplicationInfo(info.packageName, 0);
            return (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
