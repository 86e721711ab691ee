package app.launcher

import android.content.ClipData
import android.view.View

/**
 * Long click on a popup's header (kind 1): the popup closes and the app it shows is picked up to be
 * dropped on the home screen.
 */
class LongClickListener(
    @JvmField val kind: Int,
    @JvmField val holder: AdapterHolder,
    @JvmField val item: AppItem
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (!item.isDraggable()) {
            return false
        }
        val data = ClipData.newPlainText(item.label, item.itemInfo.packageName)
        val started = v.startDragAndDrop(data, View.DragShadowBuilder(v), item, View.DRAG_FLAG_GLOBAL)
        if (started) {
            holder.dismiss()
        }
        return started
    }
}
