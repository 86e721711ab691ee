package app.launcher

import android.view.View

class ViewAnimationCoroutine(
    val section: HearingAidMediaSection,
    val boolean: Boolean
) {

  /**
   * The scope and view are ignored; only the stored flag reaches animateView.
   */
  suspend operator fun invoke(scope: CallbackScope, view: View?) {
    section.animateView(boolean)
  }

}
