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
    section.requestBluetoothPermission(boolean)
  }

}
