package dralalio.launcher.theming.wallpapers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.RubberBandController
import dralalio.launcher.ui.RubberBandLayout

/**
 * The wallpaper collection's two-column grid inside a RubberBandLayout: scrolling first takes back
 * a rubber-band pull, and only the rest moves the list.
 */
class WallpaperLayoutManager(context: Context, layout: RubberBandLayout) : GridLayoutManager(context, 2) {
    private val controller = RubberBandController(layout)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val used = controller.consume(dy)
        return used + super.scrollVerticallyBy(dy - used, recycler, state)
    }
}
