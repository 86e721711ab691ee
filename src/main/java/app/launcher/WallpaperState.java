/*
 * Holds the wallpaper and color state for theming. It binds three integer preferences, the current
 * and previous wallpaper ids and a reference color, and reads the reference color once at
 * construction. When dynamic colors are supported, it also reads the system accent color.
 * fetchWallpaperPalette reads the colors of the system wallpaper, and the static block builds the
 * property references.
 */
package app.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dralalio.launcher.theming.WallpaperColorPalette;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class WallpaperState {
    /**
     * Three references in field order: index 0 wallpaper id, 1 previous id, 2 reference color.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates;
    public static final WallpaperStateCompanion Companion;
    public final WallpaperManager wallpaperManager;
    public final boolean isLiveWallpaper;
    public final Integer materialYouColor;
    public final WallpaperColorPalette wallpaperPalette;
    public final Context context;
    public final PreferenceProperty persistedWallpaperId;
    public final PreferenceProperty persistedPreviousWallpaperId;
    public final PreferenceProperty persistedMaterialYouReferenceColor;
    public final int materialYouPaletteColor;
    public final int accentColor;

    public WallpaperState(WallpaperManager wallpaperManager, boolean isLive, Integer materialYouColor, WallpaperColorPalette wallpaperPalette, Context context, SharedPreferences preferences) {
        this.wallpaperManager = wallpaperManager;
        this.isLiveWallpaper = isLive;
        this.materialYouColor = materialYouColor;
        this.wallpaperPalette = wallpaperPalette;
        this.context = context;
        // Both wallpaper ids read as -1 until a value is stored.
        this.persistedWallpaperId = PreferenceDelegates.intPreference(preferences, "dralalio.launcher.key.WALLPAPER_ID", -1);
        this.persistedPreviousWallpaperId = PreferenceDelegates.intPreference(preferences, "dralalio.launcher.key.WALLPAPER_ID_PREVIOUS", -1);
        this.persistedMaterialYouReferenceColor = PreferenceDelegates.intPreference(preferences, "dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", 0);
        kotlin.reflect.KProperty usageSource = propertyDelegates[2];
        // The value is read once here; later preference writes do not update this final field.
        this.materialYouPaletteColor = ((Number) this.persistedMaterialYouReferenceColor.getValue()).intValue();
        if (FeatureFlags.supportsDynamicColors) {
            Resources resources = context.getResources();
            // The resource belongs to the platform's dynamic-color palette, so it is read only
            // behind the flag.
            int color = resources.getColor(android.R.color.system_accent1_500, null);
            this.accentColor = color;
            return;
        }
        // Without dynamic-color support the accent is 0 rather than a real color.
        this.accentColor = 0;
    }

    // Reads the colors of the system (home screen) wallpaper, if they are available.
    public static final WallpaperColorPalette fetchWallpaperPalette(WallpaperState state) {
        // Null results when the flag is off, when the manager has no colors, or when a
        // SecurityException is caught and logged.
        if (FeatureFlags.supportsWallpaperColors) {
            try {
                WallpaperColors wallpaperColors = state.wallpaperManager.getWallpaperColors(1);
                if (wallpaperColors != null) {
                    return ServiceLocator2.toPalette(wallpaperColors);
                }
                return null;
            } catch (SecurityException e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    static {
        // The order of these references must match the index use in propertyDelegates.
        MutablePropertyReference1Impl propertyReference1Impl =
                new MutablePropertyReference1Impl(WallpaperState.class,
                        "persistedWallpaperId", "getPersistedWallpaperId()I", 0);
        Reflection.mutableProperty1(propertyReference1Impl);
        propertyDelegates = new kotlin.reflect.KProperty[]{
                propertyReference1Impl, new MutablePropertyReference1Impl(WallpaperState.class,
                "persistedPreviousWallpaperId", "getPersistedPreviousWallpaperId()I", 0), new MutablePropertyReference1Impl(WallpaperState.class,
                "persistedMaterialYouReferenceColor", "getPersistedMaterialYouReferenceColor()I", 0)};
        Companion = new WallpaperStateCompanion();
    }
}
