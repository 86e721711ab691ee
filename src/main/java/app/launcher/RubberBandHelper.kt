package app.launcher

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach

/** Window insets for a view that keeps its own padding and margins as they were laid out. */
object RubberBandHelper {
    /**
     * Hands [view], each insets it is given, and its padding and margins as they were when bound
     * to [block], so insets are added to the first padding instead of piling up; asks for insets
     * as soon as the view is attached.
     */
    @JvmStatic
    fun bindRubberBand(view: View, block: (View, WindowInsetsCompat, Rect, Rect) -> Any?) {
        val padding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val margins = Rect(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets, padding, margins)
            insets
        }
        view.doOnAttach { ViewCompat.requestApplyInsets(it) }
    }
}
