/*
 * Exposes the shared WallpaperApiCompanion instance as the interface constant Companion.
 */
package app.launcher;

public interface WallpaperApi {

    public static final WallpaperApiCompanion Companion = WallpaperApiCompanion.INSTANCE;
}
