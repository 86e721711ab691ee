package app.launcher

import dralalio.launcher.niagarald.LicenseChecker

/**
 * Restores the user's purchase: the store's purchases are read again and the pro status worked
 * out anew; a stored [purchase] given along counts as well when the backend signed a licence for it.
 */
class RestoreService(private val licenseChecker: LicenseChecker) {
    suspend fun restore(purchase: PurchaseRecord?): SettingsHolder.ProState =
        licenseChecker.refresh(listOfNotNull(purchase))
}
