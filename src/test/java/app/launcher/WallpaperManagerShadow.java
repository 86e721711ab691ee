package app.launcher;

import android.app.WallpaperManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device's wallpaper service under Robolectric: Robolectric's own
 * ShadowWallpaperManager names an SDK 36 class (WallpaperDescription), so WallpaperManager can't
 * even load on SDK 35 with it. Holds the home-screen wallpaper's id a test sets.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    private static int homeScreenId = 0;

    public static void setHomeScreenId(int id) {
        homeScreenId = id;
    }

    /** The home screen's id for FLAG_SYSTEM; no other wallpaper is set. */
    @Implementation
    protected int getWallpaperId(int which) {
        return which == WallpaperManager.FLAG_SYSTEM ? homeScreenId : -1;
    }

    @Resetter
    public static void reset() {
        homeScreenId = 0;
    }
}
