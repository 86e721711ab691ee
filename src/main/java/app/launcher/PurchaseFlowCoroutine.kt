/*
 * A suspend function object whose one built kind hides an overlay, waits 600 ms, loads a drawable
 * through a supplied suspend loader using the anchor view's context, sets the icon and the label
 * text, then starts an 800 ms reveal of the overlay centred on the icon. Calling invoke copies the
 * captured slots into a fresh instance through create, then runs invokeSuspend on that copy.
 */
package app.launcher

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.util.exception.BrException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several callers; [kind] selects which body runs and the six slots
 * hold the captured values (or the block's receiver).
 */
class PurchaseFlowCoroutine : suspend (Any?) -> Any? {
    /**
     * 7, the icon reveal, is the only kind built here; kinds 0 to 6, which no live caller builds,
     * stand in PurchaseFlowCoroutineOrphans.
     */
    @JvmField
    val kind: Int
    /**
     * For kind 7 the slots hold, in order, the overlay, the drawable loader, the anchor, the icon,
     * the label and the text; the later casts fail with ClassCastException if a slot holds another
     * type.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    val fifth: Any?
    @JvmField
    val sixth: Any?

    constructor(
        overlay: View,
        iconSource: suspend (Context) -> Drawable?,
        anchor: View,
        icon: AppCompatImageView,
        label: TextView,
        text: CharSequence,
        continuation: Continuation<Any?>?
    ) {
        kind = 7
        first = overlay
        second = iconSource
        third = anchor
        fourth = icon
        fifth = label
        sixth = text
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        // With only an else branch, every kind value runs the reveal body.
        when (kind) {
            else -> {
                val icon = fourth as AppCompatImageView
                val overlay = first as View
                overlay.visibility = View.INVISIBLE
                delay(600L)
                val context = (third as View).context
                // No dispatcher switch wraps this call, so the loader runs in the caller's
                // coroutine context.
                val drawable = (second as (suspend (Context) -> Drawable?)).invoke(context)
                icon.setImageDrawable(drawable)
                (fifth as TextView).text = sixth as CharSequence
                val x = icon.x
                // The centre is in the parent's coordinates, e.g. x 100 and width 49 give 124.5,
                // truncated to 124.
                val centerX = (icon.width / 2.0f + x).toInt()
                val y = icon.y
                // Reveal the overlay from the centre of the icon.
                val animator = ContextInitializer.createRevealAnimator(overlay, centerX, (icon.height / 2.0f + y).toInt())
                animator.addListener(VisibilityListener(overlay, true))
                animator.duration = 800L
                animator.start()
                // Returns right after start, so the coroutine completes before the reveal
                // animation ends.
                return Unit
            }
        }
    }

    /** The icon reveal ignores the receiver value. */
    override suspend fun invoke(p1: Any?): Any? = create(null, p1).invokeSuspend(Unit)

    /**
     * The value is not read.
     */
    fun create(completion: Continuation<Any?>?, value: Any?): PurchaseFlowCoroutine {
        when (kind) {
            else -> return PurchaseFlowCoroutine(
                first as View,
                second as (suspend (Context) -> Drawable?),
                third as View,
                fourth as AppCompatImageView,
                fifth as TextView,
                sixth as CharSequence,
                completion
            )
        }
    }
}
