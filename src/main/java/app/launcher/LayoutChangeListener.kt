package app.launcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes the at-a-glance styles list's rows again when the list's width changes (a row is first
 * sized before its parent's width is known).
 */
class LayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left == oldRight - oldLeft) {
            return
        }
        val list = v as RecyclerView
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i)) as? IconSource ?: continue
            GlanceStylesAdapter.applyColumnSize(holder, list)
        }
    }
}
