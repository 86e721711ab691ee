/*
 * Click callback with two behaviors chosen by mode, both returning Unit. Mode 0 collapses every
 * expanded category in the activity's wallpaper adapter. Any other mode opens a system wallpaper
 * picker from the clicked view. If the theme manager cannot set the wallpaper, it shows an error
 * toast instead. Otherwise it logs an analytics event and sends a SET_WALLPAPER intent, first
 * straight to the Google wallpaper app when that is installed and enabled, else through a chooser.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperCollectionAction implements Function1<Object, Unit> {

    public final WallpaperCollectionActivity activity;
    public final int mode;

    public WallpaperCollectionAction(WallpaperCollectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (mode) {
            case 0:
                WallpaperCollectionAdapter wallpaperCollectionAdapter = activity.wallpaperAdapter;
                if (wallpaperCollectionAdapter == null) {
                    wallpaperCollectionAdapter = null;
                }
                ArrayList arrayList = wallpaperCollectionAdapter.expandedCategories;
                // The loop walks a copy, so it is not disturbed if setCategoryExpanded changes the
                // adapter's own list.
                arrayList = new ArrayList(arrayList);
                int size = arrayList.size(); int _i = 0;
                while (_i < size) {
                    wallpaperCollectionAdapter.setCategoryExpanded((String) arrayList.get(_i++), false);
                }
                return Unit.INSTANCE;

            default:
                // The clicked view is the source of the launch animation.
                View view = (View) obj;
                ThemeManager themeManager = (ThemeManager) activity.getSettings();
                Context context = themeManager.getContext();
                if (!themeManager.canSetWallpaper()) {
                    // Duration 0 is Toast.LENGTH_SHORT; break skips straight to the Unit return.
                    Toast.makeText(context, R.string.error_unknown, 0).show();
                    break;
                }
                Analytics.logEvent("open_system_wallpaper_picker");
                // The offset extra is 1 in right-to-left layouts and 0 otherwise.
                Intent wallpaperPicker = new Intent("android.intent.action.SET_WALLPAPER")
                        .putExtra("com.android.launcher3.WALLPAPER_OFFSET",
                                ScopeProvider.isRtl ? 1 : 0)
                        .putExtra("com.android.launcher3.WALLPAPER_FLAVOR", "focus_wallpaper");
                PackageManager packageManager = context.getPackageManager();
                boolean hasGoogleWallpaper;
                // PackageManager.NameNotFoundException means the package is not installed, which
                // counts the same as disabled.
                try {
                    hasGoogleWallpaper =
                            PackageLookup.getPackageState(packageManager, "com.google.android.apps.wallpaper", false)
                                    .enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    hasGoogleWallpaper = false;
                }
                if (hasGoogleWallpaper) {
                    // Pins the intent to that app, so no chooser is shown.
                    wallpaperPicker.setPackage("com.google.android.apps.wallpaper");
                    try {
                        AndroidCompat.startActivityWithAnimation(wallpaperPicker, context, view);
                        // If the direct launch fails, control falls through to the chooser below.
                        break;
                    } catch (ActivityLaunchFailedException e) {
                    }
                }
                // The chooser is titled with the wallpapers preference string; 268435456 is
                // Intent.FLAG_ACTIVITY_NEW_TASK.
                wallpaperPicker =
                Intent.createChooser(wallpaperPicker, context.getString(R.string.pref_wallpapers)).setFlags(268435456);
                // No view is passed here, unlike the direct launch.
                AndroidCompat.startActivityOrShowError(wallpaperPicker, context, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
