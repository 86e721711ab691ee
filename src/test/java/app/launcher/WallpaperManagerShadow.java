package app.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device's wallpaper service under Robolectric: Robolectric's own
 * ShadowWallpaperManager names an SDK 36 class (WallpaperDescription), so WallpaperManager can't
 * even load on SDK 35 with it. Holds the home-screen wallpaper's id a test sets, and the last
 * bitmap set with the screens it was set on.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    private static int homeScreenId = 0;
    private static int lockScreenId = -1;
    private static Bitmap bitmap;
    private static int bitmapFlags;
    private static final List<WallpaperManager.OnColorsChangedListener> colorsListeners = new ArrayList<>();
    private static final List<Handler> colorsHandlers = new ArrayList<>();
    private static boolean reportColors;
    private static WallpaperColors homeScreenColors;

    /** The colours the device reads off the home-screen wallpaper (null: none known). */
    public static void setHomeScreenColors(WallpaperColors colors) {
        homeScreenColors = colors;
    }

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        return which == WallpaperManager.FLAG_SYSTEM ? homeScreenColors : null;
    }

    /** The last bitmap set, or null. */
    public static Bitmap getBitmap() {
        return bitmap;
    }

    /** The screens (FLAG_SYSTEM, FLAG_LOCK) the last bitmap was set on. */
    public static int getBitmapFlags() {
        return bitmapFlags;
    }

    /** Keeps the bitmap as the wallpaper of the screens in which; answers its new id. */
    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        bitmap = fullImage;
        bitmapFlags = which;
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            homeScreenId++;
            // As the device does, the new wallpaper's colours go to the colours listeners on their handlers (when a test asks).
            WallpaperColors colors = new WallpaperColors(Color.valueOf(fullImage.getPixel(0, 0)), null, null);
            for (int i = 0; reportColors && i < colorsListeners.size(); i++) {
                WallpaperManager.OnColorsChangedListener listener = colorsListeners.get(i);
                colorsHandlers.get(i).post(() -> listener.onColorsChanged(colors, which));
            }
        } else if ((which & WallpaperManager.FLAG_LOCK) != 0) {
            // The lock screen's own wallpaper gets an id after the home screen's.
            lockScreenId = Math.max(homeScreenId, lockScreenId) + 1;
            return lockScreenId;
        }
        return homeScreenId;
    }

    /** A picture's data set as the wallpaper: kept as its bitmap, as setBitmap keeps one. */
    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        return setBitmap(BitmapFactory.decodeStream(data), visibleCropHint, allowBackup, which);
    }

    @Implementation
    protected void addOnColorsChangedListener(WallpaperManager.OnColorsChangedListener listener, Handler handler) {
        colorsListeners.add(listener);
        colorsHandlers.add(handler != null ? handler : new Handler(Looper.getMainLooper()));
    }

    /** Whether a wallpaper set on the home screen tells the colours listeners its colours, as the device does. */
    public static void reportColors(boolean report) {
        reportColors = report;
    }

    public static void setHomeScreenId(int id) {
        homeScreenId = id;
    }

    /** The home screen's id for FLAG_SYSTEM, the lock screen's own (-1: none) for FLAG_LOCK. */
    @Implementation
    protected int getWallpaperId(int which) {
        return which == WallpaperManager.FLAG_SYSTEM ? homeScreenId : which == WallpaperManager.FLAG_LOCK ? lockScreenId : -1;
    }

    /** Setting the wallpaper is allowed, as on a device whose user has no restriction against it. */
    @Implementation
    protected boolean isSetWallpaperAllowed() {
        return true;
    }

    @Resetter
    public static void reset() {
        homeScreenId = 0;
        lockScreenId = -1;
        bitmap = null;
        bitmapFlags = 0;
        colorsListeners.clear();
        colorsHandlers.clear();
        reportColors = false;
        homeScreenColors = null;
    }
}
