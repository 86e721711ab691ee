package app.launcher

/** The unlocked purchase screen's pieces as PurchaseDateLoader reaches them. */

/** The earliest purchase time of [holder] (null when there is none), as the screen loads it; on the screen's companion (parsed with the name `private`). */
suspend fun UnlockedPurchaseView.`private`.loadEarliestTimestamp(holder: UnlockedPurchaseView): Long? =
    holder.loadEarliestTimestamp()

/** Whether the "discover features" button shows: the screen's [UnlockedPurchaseView.showDiscoverFeatures]. */
var UnlockedPurchaseView.showDiscoverButton: Boolean
    get() = showDiscoverFeatures
    set(value) {
        showDiscoverFeatures = value
    }
