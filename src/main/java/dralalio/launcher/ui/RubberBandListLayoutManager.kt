package dralalio.launcher.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.RubberBandController

/**
 * A linear list inside a RubberBandLayout: scrolling first takes back a rubber-band pull through
 * [controller], and only the rest moves the list.
 */
class RubberBandListLayoutManager(
    context: Context,
    private val controller: RubberBandController,
    orientation: Int,
) : LinearLayoutManager(context, orientation, false) {
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val used = controller.consume(dx)
        return used + super.scrollHorizontallyBy(dx - used, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val used = controller.consume(dy)
        return used + super.scrollVerticallyBy(dy - used, recycler, state)
    }
}
