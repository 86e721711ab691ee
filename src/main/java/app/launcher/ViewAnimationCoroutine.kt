package app.launcher

import android.view.View

class ViewAnimationCoroutine(
    val section: HearingAidMediaSection,
    val boolean: Boolean
) : suspend (DialogBuilder, View?) -> Unit {

  /**
   * The scope and view are ignored; only the stored flag reaches requestBluetoothPermission.
   */
  override suspend operator fun invoke(scope: DialogBuilder, view: View?) {
    // The button closes the sheet, whose scope ends with it: the request runs in the section's own
    // scope (setEnabledAsync), as the permission card's does.
    section.setEnabledAsync(boolean)
  }

}
