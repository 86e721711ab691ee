package app.launcher

import androidx.recyclerview.widget.RecyclerView

/**
 * What the search toolbar follows: the home layout measures, whether the search screen is shown,
 * and each scroll of the home list.
 */
interface ToolbarCallbacks {
    fun onConfigChanged(spec: ScaleSpec)

    fun onSearchActiveChanged(visible: Boolean)

    fun onRecyclerScrolled(parent: RecyclerView, dx: Int, dy: Int)
}
