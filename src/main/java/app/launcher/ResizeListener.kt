package app.launcher

import com.google.android.material.slider.Slider
import kotlin.math.roundToInt

/**
 * The size slider of the widgets an app popup shows: each move sets the width of each widget to
 * the slider's value and lays the popup's list out again.
 */
class ResizeListener(
    @JvmField val holder: AdapterHolder,
    @JvmField val items: List<ClassSourceRecord>
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        for (record in items) {
            ItemLoadBlock(holder, value.roundToInt(), 2).invoke(record, record.getEntry())
        }
        holder.recyclerView.adapter?.notifyDataSetChanged()
    }
}
