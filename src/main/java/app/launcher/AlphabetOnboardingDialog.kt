/*
 * Shows an onboarding sheet that reveals its content and pulses the right handle, plus the left
 * one when leftEnabled is set. The constructor inflates the content, tints the scrims unless the
 * theme is transparent, hides both handles and then launches one coroutine that pulses them in
 * turn. onShow, passed as the ThemeStyler callback, waits 2600 ms before running the base show.
 */
package app.launcher

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphabetOnboardingDialog(
  activity: CoroutineScope2,
  params: SheetParams,
  listener: SheetListener,
  leftEnabled: Boolean,
) : AbstractSheetHost(activity, params, listener) {

  /**
   * Assigned before the init block runs, because property initialisers and init blocks execute in
   * declaration order.
   */
  private val contentView: ViewGroup = inflateContent()

  init {
    ThemeStyler.apply(contentView) { onShow() }

    val scrimLeft = contentView.findViewById<View>(R.id.scrim_view_left)
    val scrimRight = contentView.findViewById<View>(R.id.scrim_view_right)

    if (!activity.isTransparentTheme) {
      val scrimColor = context.resolveColor(R.color.scrim_intense)
      if (leftEnabled) scrimLeft.background = ScrimBackground.create(scrimColor, Gravity.START)
      scrimRight.background = ScrimBackground.create(scrimColor, Gravity.END)
    }

    contentView.alpha = 0f
    val handleLeft = contentView.findViewById<View>(R.id.handle_left)
    val handleRight = contentView.findViewById<View>(R.id.handle_right)
    handleLeft.visibility = View.INVISIBLE
    handleRight.visibility = View.INVISIBLE

    scope.launch {
      contentView.alpha = 1f
      if (leftEnabled) handleLeft.visibility = View.VISIBLE
      handleRight.visibility = View.VISIBLE

      // Each pulse lasts 400 + 250 = 650 ms. Two rounds with both handles therefore take 2600 ms,
      // the same as the delay in onShow. With only the right handle, the rounds take 1300 ms.
      repeat(2) {
        if (leftEnabled) playHandlePulse(handleLeft)
        playHandlePulse(handleRight)
      }
    }
  }

  override fun getLayoutResId(): Int = R.layout.dialog_alphabet_onboarding

  override fun onShow() {
    scope.launch {
      delay(2600)
      super.onShow()
    }
  }

  private suspend fun playHandlePulse(target: View) {
    // Each pulse grows from a top-centre pivot, then moves the pivot to the bottom edge so the
    // collapse shrinks towards it. awaitEnd keeps the two steps in sequence.
    target.scale = 0f
    target.pivotX = target.width / 2f
    target.pivotY = 0f
    val expandAnimator: ViewPropertyAnimator = target.animate().scaleX(1f)
      .setInterpolator(AnimationInterpolators.enter).setDuration(400L).scaleY(1f)
    expandAnimator.awaitEnd()
    target.pivotY = target.height.toFloat()
    val collapseAnimator: ViewPropertyAnimator = target.animate().scaleX(0f).scaleY(0f).setDuration(250L)
      .setInterpolator(AnimationInterpolators.exit)
    collapseAnimator.awaitEnd()
  }
}
