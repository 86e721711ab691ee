package app.launcher

import android.view.ViewGroup

/**
 * End of an app popup's animations: mode 0 a move beside the anchor, mode 1 the closing shrink,
 * after which the popup's views are taken off the screen and free for the next popup.
 */
class EndActionListener(@JvmField val holder: AdapterHolder, @JvmField val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            holder.popupContainer.translationY = 0f
            return
        }
        val root = holder.rootView
        (root.parent as? ViewGroup)?.removeView(root)
        root.visibility = android.view.View.INVISIBLE
        holder.popupContainer.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        holder.notification.isReady = false
    }
}
