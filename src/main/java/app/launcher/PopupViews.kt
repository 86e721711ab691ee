package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R

/**
 * The views of the app popup, inflated once into the home activity's root and reused by each
 * popup: the container beside the anchor, the list of the popup's rows inside a layout that tells
 * when a drag changed its size, the scroll indicator, and the reply field. [ready] is set while a
 * popup uses them, so the next one waits until it is closed.
 */
class PopupViews(parent: ViewGroup) {
    @JvmField
    val rootView: ViewGroup =
        LayoutInflater.from(parent.context).inflate(R.layout.popup_notifications, parent, false) as ViewGroup

    @JvmField
    val popupContainer: PopupContainer = rootView.findViewById(R.id.popup_container)

    @JvmField
    val dragDismissLayout: DragDismissLayout = rootView.findViewById(R.id.drag_dismiss_layout)

    @JvmField
    val recyclerView: RecyclerView = rootView.findViewById(R.id.popup_recycler_view)

    @JvmField
    val replyEditText: EditText = rootView.findViewById(R.id.reply_edit_text)

    @JvmField
    val indicator: View = rootView.findViewById(R.id.popup_scroll_indicator)

    /** The icon put before the app's name in the popup's header. */
    @JvmField
    var headerIcon: Drawable? = null

    @JvmField
    var isReady = false

    var ready: Boolean
        get() = isReady
        set(value) {
            isReady = value
        }

    /** The popup's box, never taller than [maxHeight]. */
    class PopupContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {
        var maxHeight = Int.MAX_VALUE
            set(value) {
                field = value
                requestLayout()
            }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val limited = View.MeasureSpec.makeMeasureSpec(
                minOf(maxHeight, View.MeasureSpec.getSize(heightMeasureSpec).takeIf { it > 0 } ?: maxHeight),
                View.MeasureSpec.AT_MOST
            )
            super.onMeasure(widthMeasureSpec, limited)
        }
    }

    /** Tells its listeners (PopupLayoutListener) each time its layout changed. */
    class DragDismissLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
        @JvmField
        val notifier = CallbackList()

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            if (changed) {
                for (i in notifier.items.indices.reversed()) {
                    (notifier.items[i] as ReplyPopupListener).onLayoutInvalidated()
                }
            }
        }
    }
}
