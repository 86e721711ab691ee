/*
 * Starts a purchase through the view's state presenter, or loads the earliest timestamp to set the
 * discover button and a formatted member-since date.
 */
package app.launcher

import java.text.DateFormat

class PurchaseDateLoader(private val holder: UnlockedPurchaseView) {
  suspend fun loadMemberSince() {
    val _memberSince = holder.state
    val activity = holder.activity
    (_memberSince as ProPresenter).launchPurchase(activity)
  }

  suspend fun presentPurchase() {
    val memberSinceMs = UnlockedPurchaseView.loadEarliestTimestamp(holder)
    // Hidden only once the timestamp is more than a day old
    holder.showDiscoverButton = !(memberSinceMs != null && ErrorLogger.isOlderThan(memberSinceMs, 86400000L))
    // Skipped when no timestamp exists; a format failure is logged and stores null.
    if (memberSinceMs != null) holder.memberSinceDateText = try {
      DateFormat.getDateInstance().format(memberSinceMs)
    } catch (e: IllegalArgumentException) {
      ErrorLogger.log(e, "Cannot format $memberSinceMs")
      null
    }
  }
}
