/*
 * Closes the host popup first, then starts loading the given app item and action.
 */
package app.launcher

import android.view.View

suspend fun PurchaseSource.runViewAction(
    host: PopupScope,
    appItem: AppItem,
    action: String,
    itemInfo: ItemInfo,
    view: View,
) {
    host.popup.close()
    launchLoad(appItem, action, itemInfo)
}
