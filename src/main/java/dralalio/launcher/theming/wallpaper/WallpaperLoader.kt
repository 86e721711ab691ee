/*
 * Loads a wallpaper by wrapping it in a wallpaper source keyed for a ResolutionCache, passing the
 * source with a Scope to WallpaperResolver, and turning a successful resolution into a Wallpaper
 * built from that same source. The two public methods differ only in which source and key they
 * build. A plain WallpaperInfo is keyed by its id. A theme is keyed either by its wallpaper
 * collection id or by its theme id.
 */
package dralalio.launcher.theming.wallpaper

import app.launcher.Wallpaper
import app.launcher.WallpaperReference
import app.launcher.toWallpaper
import common.CachedWallpaperSource
import common.FreeThemeSource
import common.ResolutionCache
import app.launcher.ResolvedPair
import common.ResolvedPair
import common.Scope
import common.ThemeId
import common.WallpaperChooser
import common.WallpaperId
import dralalio.launcher.theming.wallpaper.management.WallpaperResolver
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemeWallpaper
import dralalio.launcher.theming.wallpapers.WallpaperInfo

class WallpaperLoader(
    wallpaperChooser: WallpaperChooser,
    private val wallpaperResolver: WallpaperResolver,
) {
    suspend fun loadWallpaper(
        wallpaperInfo: WallpaperInfo,
        scope: Scope,
    ): Result<Wallpaper> {
        // The id becomes the WallpaperId key the cache resolves by, and the info itself is the
        // resource paired with it.
        val resolvedPair = ResolvedPair(
            resource = wallpaperInfo,
            key = WallpaperId(wallpaperInfo.id),
        )

        val source = CachedWallpaperSource(
            cache = ResolutionCache(resolvedPair = resolvedPair),
        )

        return wallpaperResolver.resolveWallpaper(wallpaperSource = source, scope = scope)
    }

    @JvmName("loadThemeWallpaper")
    suspend fun loadThemeWallpaper(
        themeDefinition: ThemeDefinition,
        scope: Scope,
    ): Result<Wallpaper> {
        val wallpaper = themeDefinition.wallpaper

        // Collections under "hidden/" are not looked up by id; they go through the theme's own source.
        val source = when {
            // Any other ThemeWallpaper kind also falls to the theme branch. For example, a
            // collection with id "nature" is keyed by WallpaperId, while "hidden/nature" is keyed
            // by the theme's ThemeId.
            wallpaper is ThemeWallpaper.WallpaperCollection && !wallpaper.id.startsWith("hidden/") -> {
                CachedWallpaperSource(
                    cache = ResolutionCache(
                        resolvedPair = ResolvedPair(
                            resource = wallpaper,
                            key = WallpaperId(wallpaper.id),
                        ),
                    ),
                )
            }
            else -> {
                FreeThemeSource(
                    cache = ResolutionCache(
                        resolvedPair = ResolvedPair(
                            resource = themeDefinition,
                            key = ThemeId(themeDefinition.themeId),
                        ),
                    ),
                    isFreeTheme = themeDefinition.isFreeTheme,
                )
            }
        }

        // Both branches build a source that the private extension below accepts, so a success maps
        // to that source's Wallpaper and a failure passes through map unchanged.
        return wallpaperResolver.resolveWallpaper(wallpaperSource = source, scope = scope)
    }
}

/** The resolver's call by this loader's names: sets the wallpaper [wallpaperSource] names as [scope] and answers it as persisted. */
private suspend fun WallpaperResolver.resolveWallpaper(wallpaperSource: WallpaperReference, scope: Scope): Result<Wallpaper> =
    resolveWallpaper(wallpaperSource, scope).map { wallpaperSource.toWallpaper() }
