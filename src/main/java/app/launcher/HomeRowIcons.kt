package app.launcher

import android.widget.ImageView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The icons of the home list's app rows: a row whose app has no icon loaded yet loads it (the
 * item's own load, AppItem.loadIconAsync) in the launcher's scope and shows it once drawn, if the
 * row's icon view still shows that app, at the launcher's icon size. When the icon pack changes the
 * apps' icons are dropped, so they load again in the new pack.
 */
object HomeRowIcons {
    @JvmStatic
    fun show(app: AppItem, view: ImageView) {
        // At the launcher's icon size (the look page's "Icon size").
        KoinJavaComponent.get<IconSizeManager>(IconSizeManager::class.java).applyIconSize(view, IconSize.LAUNCHER_SCREEN)
        view.setTag(R.id.icon_image_view, app)
        val icon = app.cachedIcon
        view.setImageDrawable(icon)
        if (icon != null) return
        val asked = drops
        KoinJavaComponent.get<CoroutineScope>(CoroutineScope::class.java).launch(Dispatchers.Main) {
            val loaded = app.loadIconAsync(app.context)
            // The icons were dropped while it loaded (another pack, size, shape or colour picked meanwhile): it may be
            // drawn as they looked before, so it is not kept, and the row shows the app's icon as loaded since, or anew.
            if (asked != drops) {
                if (app.cachedIcon === loaded) {
                    if (app.isCached()) app.iconCache.cachedIcons.remove(app.itemKey) else app.loadedIcon = null
                }
                if (view.getTag(R.id.icon_image_view) === app) show(app, view)
                return@launch
            }
            if (view.getTag(R.id.icon_image_view) === app) {
                view.setImageDrawable(loaded)
            }
        }
    }

    /** How often icons were dropped ([forget]): a load begun before a drop may be drawn as the icons looked before. */
    @Volatile
    private var drops = 0

    /** Drops the icons these apps loaded (both of their slots), so the next showing loads them again. */
    @JvmStatic
    fun forget(apps: Iterable<*>) {
        drops++
        for (app in apps) {
            if (app !is AppItem) continue
            if (app.isCached()) {
                app.iconCache.refresh()
            } else {
                app.loadedIcon = null
                app.fallbackIcon = null
            }
        }
    }
}
