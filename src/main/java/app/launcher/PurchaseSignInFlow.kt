/*
 * Loads an app's icon at the stored maximum size and lets the account updater adjust it for the
 * item's user; a second function handles purchase records one by one, in an order picked by a
 * preference.
 */
package app.launcher

import android.graphics.drawable.Drawable

suspend fun loadSignInIcon(
    iconResolver: ShortcutIconResolver,
    purchaseItem: PurchaseItem,
    appItem: AppItem,
    featureFlags: FeatureFlags,
): Drawable? {
    val context = purchaseItem.context
    val resolver = DefaultAppIconTask(purchaseItem, appItem, null, 7)
    val maxIconSize = featureFlags.iconSettings.getStoredMaxIconSize()
    val baseIcon = iconResolver.loadIcon(context, appItem, resolver, maxIconSize, false)
        ?: return null
    return featureFlags.accountProvider
        .accountUpdater()
        .resolveAccountIcon(baseIcon, appItem.itemInfo.user, false)
}

suspend fun AppPurchaseAccountHandler.processPurchases(
    purchaseList: Collection<PurchaseRecord>,
) {
    val useNewSignInOrder = prefs.getBoolean("use_new_purchase_sign_in_order") ?: true
    val comparator: Comparator<in PurchaseRecord> =
        if (useNewSignInOrder) {
            // Records with no itemInfo or no screenId sort before all others.
            nullsFirst(compareBy<PurchaseRecord> { it.itemInfo?.screenId })
        } else {
            Comparator<PurchaseRecord> { a, b -> a.compareTo(b) }
        }
    purchaseList.sortedWith(comparator).forEach { record ->
        process(record)
    }
}
