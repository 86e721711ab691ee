package app.launcher

import android.content.Context

/**
 * The Anycons icon catalog as the style pickers browse it: its category labels (apps, app
 * categories, game categories) in the order shown, and how an option change gives a new style.
 */
class AnyconsCatalog(
    @JvmField val context: Context,
    @JvmField val iconLoader: WallpaperApi,
    @JvmField val resolver: (IconStyle, dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.AnyconsVariant) -> IconStyle,
    @JvmField val categories: List<String>,
)
