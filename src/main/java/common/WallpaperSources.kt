package common

import app.launcher.CollectionWallpaperReference
import app.launcher.ThemeWallpaperReference
import core.WallpaperTarget

// WallpaperLoader's names for the wallpaper references it hands the resolver.

/** A wallpaper of the remote collection, looked up by its id unless already known. */
typealias CachedWallpaperSource = CollectionWallpaperReference

/** A theme's wallpaper, looked up by the theme's name unless already known; free themes set it without Pro. */
typealias FreeThemeSource = ThemeWallpaperReference

typealias ResolutionCache = app.launcher.ResolutionCache

/**
 * The pair a [ResolutionCache] starts from, by its Kotlin names: the [resource] already known and the
 * [key] it is looked up by. It stands in this package, not beside the Java class, whose constructor
 * takes the same two values.
 */
fun ResolvedPair(resource: Any, key: Any): app.launcher.ResolvedPair = app.launcher.ResolvedPair(key, resource)

/** Which wallpaper is set: the home screen's, the lock screen's or both. */
typealias Scope = WallpaperTarget

/** The theme a theme wallpaper is looked up by (ThemeByNameLookup answers it). */
typealias ThemeId = ThemeNameRequest

typealias WallpaperChooser = app.launcher.WallpaperChooser
