package common

import dralalio.launcher.theming.ThemeManager
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The last theme update each manager started. */
private val themeUpdates = WeakHashMap<ThemeManager, Job>()

/**
 * Reads the wallpaper's colours again in the manager's scope and applies what changed; [force]
 * applies them even when nothing seems changed, [skipRefresh] leaves open screens as they are
 * (at the first start, before any screen shows the theme).
 */
fun ThemeManager.updateTheme(force: Boolean, skipRefresh: Boolean = false) {
    val job = scope.launch { refreshWallpaperColors(force, skipRefresh, null, null) }
    synchronized(themeUpdates) { themeUpdates[this] = job }
}

/** Waits until the manager's last theme update is done. */
suspend fun ThemeManager.awaitThemeUpdate() {
    synchronized(themeUpdates) { themeUpdates[this] }?.join()
}
