/*
 * Sets an AppLabelView's two label texts, instantly when direction is true and otherwise around
 * slide animations; in the animated case the call suspends until the old text's slide has ended.
 */
package app.launcher

import android.util.TypedValue

suspend fun AppLabelView.updateLabels(
    oldLabel: String,
    newLabel: String,
    direction: Boolean,
    isFirstAlign: MediaHsiItem,
    isLastAlign: Boolean,
) {
    val oldLabelOld = this.oldTextView.text
    // Nothing happens when both views already show the requested labels.
    if (oldLabelOld != oldLabel || this.newTextView.text != newLabel) {
        if (direction) {
            this.oldTextView.text = oldLabel
            this.oldTextView.isSelected = true // Restart the marquee
            this.newTextView.text = newLabel
        } else {
            // Unit code 2 is scaled pixels, so 10sp is converted to pixels for the current display
            // density.
            val px = TypedValue.applyDimension(
                2, 10F, this.rootView.resources.displayMetrics
            )
            // The sign picks the slide side: for example, px 27.5 gives -27.5 unless isLastAlign
            // is true.
            val slideDst = if (isLastAlign) px else -px

            this.newTextView.slideAnimator(slideDst, 0F, 12).apply {
                duration = (duration * 0.8F).toLong()
            }
            // The labels are swapped once the old text's animation has ended
            this.oldTextView.slideAnimator(slideDst, 0F, 12).awaitEnd()
            this.oldTextView.text = oldLabel
            this.oldTextView.isSelected = true
            this.newTextView.text = newLabel

            this.oldTextView.slideOut(
                slideDst, 0F, 4, instaHide = true
            )
            this.newTextView.slideOut(
                slideDst, 0F, 12, instaHide = false
            ).apply {
                duration = (duration * 0.8F).toLong()
            }
        }
    }
}
