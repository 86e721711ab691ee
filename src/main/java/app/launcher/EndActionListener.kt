package app.launcher

/**
 * End of an app popup's animations: mode 0 a move beside the anchor, mode 1 the closing shrink,
 * after which the popup's views are hidden and free for the next popup (they stay in the home
 * activity's root, which adds them only once).
 */
class EndActionListener(@JvmField val holder: AdapterHolder, @JvmField val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            // The popup stays where it moved: its y is its translation (its top is 0).
            return
        }
        val root = holder.rootView
        root.visibility = android.view.View.INVISIBLE
        holder.popupContainer.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        holder.notification.isReady = false
    }
}
